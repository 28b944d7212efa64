/*
 * Abstract binding that wraps one titled text view, with a submission statistics card model as the
 * state shown in it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.TitledTextView;

public abstract class SubmissionStatsBinding extends ViewDataBinding {

  @NonNull
  public final TitledTextView statsView;

  /**
   * The statistics model that a subclass reads to fill the titled text view; there is no setter
   * for it in this class.
   */
  public SubmissionStatsCardDataModel mStatsData;

  public SubmissionStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitledTextView statsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statsView = statsView;
  }
}
