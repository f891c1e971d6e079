package unnamed;

/**
 * Marker of the service interfaces managers are registered and looked up under (see
 * ManagerContainer.addManager and ManagerRegistry.findManager).
 */
public interface BaseService {
}
