package unnamed;

/**
 * Adds no methods; it carries DialogBuilder's whole contract under its own type.
 */
public interface CustomDialogBuilder extends DialogBuilder {
}
