package app.drawing

interface EditModeProvider {
    fun getType() : EditMode
}
