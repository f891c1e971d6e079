package com.fenrelor.syb.widget.base.dialog;

import com.fenrelor.syb.widget.dialog.BaseDialogFragment;

/**
 * Base of dialogs whose window position and size the subclass fixes itself (in onCreateView and
 * onStart), such as menus pinned to the top of the screen.
 */
public class BaseFixedDialogFragment extends BaseDialogFragment {
}
