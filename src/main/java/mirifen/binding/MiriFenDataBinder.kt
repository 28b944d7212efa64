/*
 * An empty observable class that adds nothing to BaseObservable's change notification.
 */
package mirifen.binding

import androidx.databinding.BaseObservable

class MiriFenDataBinder : BaseObservable()
