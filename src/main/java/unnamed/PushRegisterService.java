/*
 * Contract for sending a device's push token and model to the server.
 */
package unnamed;

public interface PushRegisterService extends BaseService {
    void registPushDeviceToken(String deviceToken, String deviceModel, RequestCallback2 apiCallback);
}
