/*
 * Lets a component report which EditMode it is currently using.
 */
package app.drawing

interface EditModeProvider {
    val editMode: EditMode
}
