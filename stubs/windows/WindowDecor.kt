// Compat layer over AndroidX core (androidx.core.view.WindowCompat).
package windows

typealias WindowDecor = androidx.core.view.WindowCompat
