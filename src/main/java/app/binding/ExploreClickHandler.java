/*
 * Data-binding click target that starts the explore activity from the clicked view's context.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weldatra.advodroid.explore.ExploreActivity;
import androidx.databinding.BaseObservable;

public class ExploreClickHandler extends BaseObservable {

    public void openExplore(View view){
        // The context comes from the clicked view, so the handler keeps no reference of its own.
        Context context = view.getContext();
        Intent intent = new Intent(context,ExploreActivity.class);
        context.startActivity(intent);
    }
}
