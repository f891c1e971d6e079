/*
 * Sends the device's push token and model to the server through the inherited JsonRequest helper.
 * PushRegisterCallback2 relays the outcome to the caller.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PushRegisterManager extends ManagerHost implements PushRegisterService {
    @Override
    public final void registPushDeviceToken(String deviceToken, String deviceModel, RequestCallback2 apiCallback) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("deviceToken", deviceToken);
        hashMap.put("deviceModel", deviceModel);
        JsonRequest("/app/register_device_token", 1, hashMap, new PushRegisterCallback2(this, this, apiCallback));
    }

    @Override
    public final void onMemoryLow() {
    }
}
