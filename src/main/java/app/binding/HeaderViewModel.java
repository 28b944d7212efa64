package app.binding;

import androidx.databinding.BaseObservable;

/**
 * The header item of a channel carousel: the list shows carousel_header_card in its place.
 */
public class HeaderViewModel extends BaseObservable {
}
