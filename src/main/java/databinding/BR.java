package databinding;

/**
 * Data binding variable ids of the media picker's layouts (select_sticker_activity, sticker_item).
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int position = 2;
}
