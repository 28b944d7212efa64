package app.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weldatra.advodroid.explore.ExploreActivity;

public class ExploreClickHandler extends androidx.databinding.a_2 {

    public void openExplore(View view){
        Context context = view.getContext();
        Intent intent = new Intent(context,ExploreActivity.class);
        context.startActivity(intent);
    }
}
