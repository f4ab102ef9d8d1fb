package app.vault

/**
 * The kinds of decoy items. Gson stores an item's type by constant name, so renaming a constant
 * loses the type of items already saved under the old name.
 */
enum class FakeItemType(val displayName: String) {
    FOLDER("Folder"),
    DOCUMENT("Document"),
    IMAGE("Image"),
    VIDEO("Video"),
    AUDIO("Audio")
}
