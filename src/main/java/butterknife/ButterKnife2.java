/*
 * Makes a click on the view with the given id under root run the action.
 */
package butterknife;

import android.view.View;

public final class ButterKnife2 {

    public static void OnClick(View root, int id, final Runnable action) {
        root.findViewById(id).setOnClickListener(v -> action.run());
    }
}
