package unnamed;

/**
 * Builder of a sheet dialog that lists choices (SheetStyleDialogFragment).
 */
public interface SheetDialogBuilder extends DialogBuilder {
}
