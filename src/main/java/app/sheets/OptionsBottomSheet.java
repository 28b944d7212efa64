package app.sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Bottom sheet of options; the fragment component injects no members into it.
 */
@AndroidEntryPoint
public class OptionsBottomSheet extends BottomSheetDialogFragment {
}
