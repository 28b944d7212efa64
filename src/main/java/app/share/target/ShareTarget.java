package app.share.target;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

/**
 * One app in the share sheet: either a platform the app shares to with its own intent (an
 * installed package, {@link #getCustomTarget()}) or any other app that takes plain text
 * ({@link #getResolveInfo()}).
 */
public class ShareTarget extends BaseObservable {

    private final PackageInfo customTarget;
    private final ResolveInfo resolveInfo;

    public ShareTarget(PackageInfo customTarget) {
        this.customTarget = customTarget;
        this.resolveInfo = null;
    }

    public ShareTarget(ResolveInfo resolveInfo) {
        this.customTarget = null;
        this.resolveInfo = resolveInfo;
    }

    public PackageInfo getCustomTarget() {
        return customTarget;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    /** Shows the target's app label and icon in a share row. */
    public static void bindViews(TextView label, ImageView icon, ShareTarget target) {
        if (target == null) {
            return;
        }
        PackageManager pm = label.getContext().getPackageManager();
        if (target.customTarget != null) {
            label.setText(target.customTarget.applicationInfo.loadLabel(pm));
            icon.setImageDrawable(target.customTarget.applicationInfo.loadIcon(pm));
        } else {
            label.setText(target.resolveInfo.loadLabel(pm));
            icon.setImageDrawable(target.resolveInfo.loadIcon(pm));
        }
    }
}
