package app.zenvara;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.weldatra.cgdb.android.googleplay.R;

/**
 * Abstraction for handling async loading of data and showing general progress.
 * 
 * @param <T>
 *            the return type for the doInBackground call
 */
public abstract class ProgressTask<T> extends AsyncTask<String, Integer, T> {
	public ProgressDialog progressDialog;
    public Context context;
    public android.view.View view;
	public String message;
	public boolean showProgress;

	public ProgressTask(Context context,String message) {
		this.context = context;
		this.message = message;
		// Called from the constructor, so an override runs before the subclass's own fields are
		// initialized and must not read them.
		this.showProgress = shouldShowProgress();

		if (showProgress) {
			progressDialog = new ProgressDialog(this.context);
		}
	}

	@Override
	public void onPreExecute() {
        // A set view takes precedence: the dialog, though created, is then never shown.
        if (view != null) {
            view.setVisibility(android.view.View.VISIBLE);
        } else if (showProgress) {
			progressDialog.setMessage(message);
			progressDialog.show();
		}

		super.onPreExecute();
	}

	// override this to return false if you don't want it to show progress.
	public boolean shouldShowProgress() {
		return true;
	}

	@Override
	public void onPostExecute(T result) {
        if (view != null) {
            view.setVisibility(android.view.View.GONE);
        } else if(progressDialog != null) {
            progressDialog.dismiss();
        }
        // Called after the progress indicator is hidden, so results always arrive with the
        // indicator gone.
        onResult(result);
	}

	@Override
	public void onCancelled() {
        if (view != null) {
            view.setVisibility(android.view.View.GONE);
        } else if(progressDialog != null) {
            progressDialog.dismiss();
        }
        // Every cancellation shows this toast, including deliberate ones.
        android.widget.Toast.makeText(context,R.string.unable_to_get_data,android.widget.Toast.LENGTH_LONG).show();
		super.onCancelled();
	}

	public abstract void onResult(T result);

	/**
	 * You are in the background, we will dismiss the progress spinner for you
	 * when you return the results.
	 */
	public abstract T loadInBackground(String... params);

	@Override
	public T doInBackground(String... params) {
		return loadInBackground(params);
	}

}
