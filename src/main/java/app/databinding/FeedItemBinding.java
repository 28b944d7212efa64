/*
 * Binds an assistant card and an actions handler to a header title and a container of item views.
 * The card's header text is an ObservableField registered in slot 0 during executeBindings, so
 * editing the header refreshes only the title. Setting the card or the handler rebuilds the
 * container's items through AssistantBindings.bindAllItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantBindings;
import app.assistant.model.AssistantCard;
import adapters.BindingAdapters;
import app.assistant.listener.AssistantUserActionsHandler;

public class FeedItemBinding extends AbstractLinearBinding
{

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	public static final SparseIntArray VIEWS_WITH_IDS = null;

	public long mDirtyFlags = -1L;
	public final LinearLayout rootLayout;

	public FeedItemBinding(DataBindingComponent bindingComponent, View root) {
		// Three slots are filled: 0 is the root, 1 the title and 2 the container.
		this(bindingComponent, root, ViewDataBinding
			.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
	}
	public FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (android.widget.LinearLayout) bindings[2]
				, (android.widget.TextView) bindings[1]
				);
		this.container.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
					if (mDirtyFlags != 0) {
					return true;
				}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onTitleChanged((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	public final boolean onTitleChanged(ObservableField<String> TitleIut, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
				// Id 1 sets the handler and id 48 sets the card; any other id is reported as not
				// set.
				if (1 == variableId) {
					setUserModel((AssistantUserActionsHandler) variable);
				}
				else if (48 == variableId) {
					setFeedModel((AssistantCard) variable);
				}
				else {
					variableSet = false;
				}
		return variableSet;
	}
	public void setUserModel(AssistantUserActionsHandler UserModel) {
		// The handler is not registered for change callbacks; only replacing it marks bit 0x2.
		this.presenter = UserModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	public void setFeedModel(AssistantCard FeedModel) {
		this.viewModel = FeedModel;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(48);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String javaLangStringFeedHeaderText = null;
		ObservableField<String> feedHeaderText = null;
		AssistantUserActionsHandler user = presenter;
		AssistantCard feed = viewModel;

		if ((dirtyFlags & 0xfL) != 0) {


			// 0xd covers the header field, the card and the full rebind. The handler bit 0x2 is
			// left out because the title does not depend on the handler.
			if ((dirtyFlags & 0xdL) != 0) {

					if (feed != null) {
						feedHeaderText = feed.headerText;
					}
					// Registering on each pass moves observation to the current card's field; a
					// null card leaves feedHeaderText null.
					updateRegistration(0, feedHeaderText);


					if (feedHeaderText != null) {
						javaLangStringFeedHeaderText = feedHeaderText.get();
					}
			}
		}
		// 0xe covers the handler, the card and the full rebind but not 0x1, so a header text
		// change alone does not rebuild the items.
		if ((dirtyFlags & 0xeL) != 0) {

			AssistantBindings.bindAllItems(this.container, feed, user);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			BindingAdapters.setText(this.title, javaLangStringFeedHeaderText);
		}
	}
	/* flag mapping
		flag 0 (0x1L): feed.headerText
		flag 1 (0x2L): user
		flag 2 (0x4L): feed
		flag 3 (0x8L): invalidate all
	flag mapping end*/

}
