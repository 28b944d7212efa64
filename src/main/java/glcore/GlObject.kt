package glcore

/**
 * Base of the objects that live in an OpenGL ES context (drawables, programs, textures).
 */
abstract class GlObject
