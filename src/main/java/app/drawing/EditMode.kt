/*
 * Lists the three editing modes a drawing screen can use.
 */
package app.drawing

enum class EditMode {
    STICKER, TEXT, DRAW;
}
