package capture

/**
 * Where the media picker writes photos taken with the camera: the FileProvider [authority] and the [directory]
 * under the pictures folder; [isPublic] puts them in the public pictures folder instead of the app's own.
 */
class MatisseConfig(val isPublic: Boolean, val authority: String, val directory: String)
