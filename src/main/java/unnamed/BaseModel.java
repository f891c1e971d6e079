package unnamed;

/**
 * Common base of server data models; it adds no fields, so Gson maps only the subclass's own.
 */
public class BaseModel {
}
