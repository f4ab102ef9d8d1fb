package device

/**
 * A touch on the device row at the top of the fake launcher's device screen. A tap does what it
 * does on a real info row (nothing); a long press is the secret input that opens the real app.
 */
enum class DeviceScreenInput {
    TAP,
    LONG_PRESS
}
