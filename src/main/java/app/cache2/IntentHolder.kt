/*
 * Holds a pending tag and an intent extras bundle, where assigning a tag discards any stored
 * extras.
 */
package app.cache2

import android.os.Bundle

class IntentHolder : Clearable {
  var pendingUrl: String? = null
  var pendingTag: String? = null
    set(pendingTag) {
      clearExtras()
      field = pendingTag
    }
  var intentExtras: Bundle? = null
    private set
  var enabled = false

  override fun clear() {
    pendingTag = null
    clearExtras()
  }

  fun onAttach() {
  }

  fun clearExtras() {
    if (intentExtras != null) {
      intentExtras!!.clear()
      intentExtras = null
    }
  }

  fun setIntentExtras(bundle: Bundle?, lastTab: String) {
    // Runs before storing the bundle because the tag setter clears extras, so reversing the order
    // would empty the new bundle.
    pendingTag = null
    intentExtras = bundle
    if (bundle != null) {
      bundle.putString("intent_type", lastTab)
    }
  }

  fun onSourceSelected(tag: String?) {
  }
}
