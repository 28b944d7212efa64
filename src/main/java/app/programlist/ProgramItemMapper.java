/*
 * Turns a list of Program models into card view models for display. When asked, it moves the card
 * whose program matches the session's selected program id to the front.
 */
package app.programlist;

import com.weldatra.advodroid.model.Program;

import app.core.SessionStore;
import app.viewmodel.ProgramCardViewModel;
import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgramItemMapper {
    public static List<ProgramCardViewModel> createItems(List<Program> programs,
                                                         boolean moveNewestToTop) {

        List<ProgramCardViewModel> items = new ArrayList<>();
        // Read once per call, so every program in the batch is compared against the same
        // selection.
        String selectedProgramId = SessionStore.getSelectedProgramId();

        if (programs != null && !programs.isEmpty()) {
            for (Program program : programs) {
                // indexOf returns the first equal element, so duplicate entries all receive the
                // index of the first occurrence.
                ProgramCardViewModel item =
                        createItem(program, programs.indexOf(program));
                // Null programs yield null items and are skipped, so the output can be shorter
                // than the input.
                if (item != null) {
                    // The currently selected program goes first when requested
                    if (moveNewestToTop &&
                            StringUtils.equals(selectedProgramId, program.getIdentifier())) {
                        // Example: programs [A, B, C] with B selected and the flag true give [B,
                        // A, C]; if several items match, the last one processed ends up first.
                        items.add(0, item);
                    } else {
                        items.add(item);
                    }
                }
            }
        }

        return items;
    }

    public static ProgramCardViewModel createItem(Program program, int index) {
        return program != null ? new ProgramCardViewModel(
                program.getName(), program.getBrandName(), program.getIconImageUrl(), index, program) : null;
    }
}
