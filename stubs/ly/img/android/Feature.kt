package ly.img.android

/** Stand-in for the video editor SDK: the editor's features that a tool belongs to. */
enum class Feature {
    TRIM
}
