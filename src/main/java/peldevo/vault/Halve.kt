package peldevo.vault

/**
 * Halves the int.
 */
object Halve : (Int) -> Int {
    override fun invoke(value: Int): Int {
        // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
        return value / 2
    }
}
