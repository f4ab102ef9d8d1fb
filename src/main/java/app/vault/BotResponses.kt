/*
 * The knowledge base is built once as a top-level list. Each entry answers with fixed text
 * (Static) or with a lambda (Dynamic) that receives the nullable lockbox count and the premium
 * flag. Every relatedTopics string is spelled exactly like another entry's displayName, so
 * renaming a topic means updating those lists too. Weights run from 1 to 3. The same word can
 * carry different weights in different entries: "pin" is 3 under Managing lockboxes and 1 under
 * App lock, and "security" is 2 under App lock and 1 under Security check. The priority phrases
 * are all lowercase. Hello sets no phrases, related topics or help-menu flag, so it relies on
 * BotResponse's defaults.
 */
package app.vault

/*
 * What the assistant knows: one BotResponse per topic about the app's own features, named as its
 * screens name them. Keyword weights feed the matcher in FindBestResponseAction.kt; a priority
 * phrase picks its topic outright; related topics are offered as chips after the answer.
 */

internal val botResponses: List<BotResponse> = listOf(
    BotResponse(
        displayName = "Adding a lockbox",
        keywords = mapOf("add" to 3, "create" to 3, "new" to 2, "lockbox" to 2, "store" to 1, "save" to 1, "hide" to 1),
        action = BotAction.Static(
            "To add a lockbox, tap the + button on the main screen and choose Create New Lockbox. " +
                "Give it a Lockbox Name, pick its content (a text note, a picture or a file) and a Protection Method. " +
                "The content is encrypted as soon as you save it."
        ),
        isTopicForHelpMenu = true,
        priorityPhrases = setOf("add a lockbox", "add lockbox", "create a lockbox", "new lockbox", "make a lockbox"),
        relatedTopics = listOf("Protection methods", "Opening a lockbox")
    ),
    BotResponse(
        displayName = "Protection methods",
        keywords = mapOf("protection" to 3, "method" to 2, "password" to 1, "delay" to 1, "none" to 1, "secure" to 1, "protect" to 2),
        action = BotAction.Static(
            "Each lockbox has a Protection Method: Password asks for its own password, Delay opens only after " +
                "the waiting time you set (e.g. 30m, 2 hours, 1d), and None opens it right away. You can change it later with Change Lock."
        ),
        isTopicForHelpMenu = true,
        priorityPhrases = setOf("protection method", "protection type", "protection methods"),
        relatedTopics = listOf("Delay unlock", "Managing lockboxes")
    ),
    BotResponse(
        displayName = "Opening a lockbox",
        keywords = mapOf("open" to 3, "unlock" to 2, "view" to 1, "see" to 1, "content" to 1, "lockbox" to 1),
        action = BotAction.Static(
            "Tap a lockbox and then Open. Password lockboxes ask for their password, Delay lockboxes start a " +
                "countdown and open once it shows Ready to open, and lockboxes without protection open at once."
        ),
        priorityPhrases = setOf("open a lockbox", "unlock a lockbox", "open my lockbox"),
        relatedTopics = listOf("Delay unlock", "Forgot password")
    ),
    BotResponse(
        displayName = "Delay unlock",
        keywords = mapOf("delay" to 3, "wait" to 2, "waiting" to 2, "countdown" to 3, "timer" to 2, "time" to 1, "relock" to 2),
        action = BotAction.Static(
            "A Delay lockbox opens only after its waiting time. Starting to unlock it starts the countdown; " +
                "Cancel Unlock stops it, and Relock locks it again once it is ready."
        ),
        priorityPhrases = setOf("delay unlock", "cancel unlock", "delay lock"),
        relatedTopics = listOf("Protection methods")
    ),
    BotResponse(
        displayName = "Managing lockboxes",
        keywords = mapOf("rename" to 3, "delete" to 3, "remove" to 2, "pin" to 3, "change" to 2, "manage" to 2, "lock" to 1),
        action = BotAction.Static(
            "Open a lockbox's menu (the three dots on its card) to Rename it, Pin it to the top of the list, " +
                "Change Lock (its protection method and password) or Delete it. Deleting removes its encrypted content for good."
        ),
        priorityPhrases = setOf("change lock", "rename a lockbox", "delete a lockbox", "pin a lockbox"),
        relatedTopics = listOf("Protection methods", "Backups")
    ),
    BotResponse(
        displayName = "My lockboxes",
        keywords = mapOf("many" to 2, "count" to 3, "number" to 2, "total" to 2, "lockboxes" to 1, "have" to 1),
        action = BotAction.Dynamic { lockboxCount, _ ->
            when (lockboxCount) {
                // The count is null while the activity's produceState has not yet received
                // repository.getLockboxCount(), so a question asked in that window gets this
                // answer. The premium flag is ignored here (the `_` parameter).
                null -> "I couldn't count your lockboxes just now. Please try again in a moment."
                // Zero gets its own wording and points to the + button, instead of saying "You
                // have 0 lockboxes".
                0 -> "You don't have any lockboxes yet. Tap + on the main screen to create your first one."
                // This case keeps the singular; every other count uses the plural template, for
                // example 7 gives "You have 7 lockboxes in your vault."
                1 -> "You have 1 lockbox in your vault."
                else -> "You have $lockboxCount lockboxes in your vault."
            }
        },
        priorityPhrases = setOf("how many lockboxes", "number of lockboxes", "my lockboxes"),
        relatedTopics = listOf("Adding a lockbox", "Backups")
    ),
    BotResponse(
        displayName = "App lock",
        keywords = mapOf("app" to 1, "lock" to 2, "fingerprint" to 3, "biometric" to 3, "security" to 2, "timeout" to 2, "pin" to 1),
        action = BotAction.Static(
            "Settings → App Security lets you Set Password for the whole app, unlock it with your fingerprint " +
                "and choose how soon it locks again when you leave it."
        ),
        isTopicForHelpMenu = true,
        priorityPhrases = setOf("app lock", "app password", "lock the app", "app security"),
        relatedTopics = listOf("Decoy vault", "Intrusion detection", "Forgot password")
    ),
    BotResponse(
        displayName = "Forgot password",
        keywords = mapOf("forgot" to 3, "forget" to 3, "forgotten" to 3, "reset" to 2, "lost" to 2, "recover" to 2),
        action = BotAction.Static(
            "Lockbox passwords cannot be recovered: the content is encrypted with them. For the app lock, " +
                "Forgot Password? on the lock screen lets you in after a waiting period."
        ),
        priorityPhrases = setOf("forgot password", "forgot my password", "forgot the password"),
        relatedTopics = listOf("App lock")
    ),
    BotResponse(
        displayName = "Decoy vault",
        keywords = mapOf("decoy" to 3, "fake" to 3, "duress" to 2, "second" to 1),
        action = BotAction.Static(
            "The Decoy Vault is a fake vault with a separate password. Entering the decoy password opens it " +
                "instead of your real vault, with harmless files and folders you set up yourself."
        ),
        isTopicForHelpMenu = true,
        priorityPhrases = setOf("decoy vault", "fake vault"),
        relatedTopics = listOf("Stealth mode", "App lock")
    ),
    BotResponse(
        displayName = "Stealth mode",
        keywords = mapOf("stealth" to 3, "hide" to 2, "hidden" to 2, "icon" to 2, "launcher" to 2, "disguise" to 2),
        action = BotAction.Static(
            "Stealth Mode hides the app from the launcher; the app then opens from its disguised icon. " +
                "Turn it on or off in the App Security settings."
        ),
        priorityPhrases = setOf("stealth mode", "hide the app", "hide app"),
        relatedTopics = listOf("Decoy vault")
    ),
    BotResponse(
        displayName = "Massive Vault",
        keywords = mapOf("massive" to 3, "login" to 2, "credit" to 2, "card" to 2, "note" to 1, "file" to 1, "vault" to 1),
        action = BotAction.Dynamic { _, isPremium ->
            if (isPremium) {
                "The Massive Vault keeps logins, credit cards, text notes and files behind a vault password of its own. " +
                    "Open it from Premium Features → Open Massive Vault."
            } else {
                "The Massive Vault keeps logins, credit cards, text notes and files behind a vault password of its own. " +
                    "It is a premium feature: upgrade to use it."
            }
        },
        isTopicForHelpMenu = true,
        priorityPhrases = setOf("massive vault"),
        relatedTopics = listOf("Premium", "Backups")
    ),
    BotResponse(
        displayName = "Password generator",
        keywords = mapOf("generator" to 3, "generate" to 3, "strong" to 2, "random" to 2, "saved" to 1),
        action = BotAction.Static(
            "The Password Generator creates strong random passwords. Tap Generate New Password, copy the result, " +
                "or Save Password to keep it in your saved passwords."
        ),
        isTopicForHelpMenu = true,
        priorityPhrases = setOf("password generator", "generate a password", "generate password"),
        relatedTopics = listOf("Security check")
    ),
    BotResponse(
        displayName = "Security check",
        keywords = mapOf("check" to 2, "analyze" to 3, "strength" to 3, "weak" to 2, "audit" to 2, "security" to 1),
        action = BotAction.Static(
            "Security Check analyzes a password you enter and points out its weaknesses, so you can pick a stronger one."
        ),
        priorityPhrases = setOf("security check", "password strength", "check a password"),
        relatedTopics = listOf("Password generator")
    ),
    BotResponse(
        displayName = "Intrusion detection",
        keywords = mapOf("intrusion" to 3, "intruder" to 3, "selfie" to 3, "failed" to 2, "attempts" to 2, "logs" to 2, "alarm" to 2),
        action = BotAction.Dynamic { _, isPremium ->
            val text = "Intrusion Detection logs failed unlock attempts, and can take an Intruder Selfie, sound an " +
                "Emergency Alarm or lock the device after too many attempts. Review them in View Intrusion Logs."
            // The first sentence is shared, and non-premium users get one extra sentence appended.
            // The Massive Vault entry instead repeats its first sentence in both branches, so an
            // edit there must be made twice.
            if (isPremium) text else "$text It is part of Premium."
        },
        isTopicForHelpMenu = true,
        priorityPhrases = setOf("intrusion detection", "intruder selfie", "failed attempts"),
        relatedTopics = listOf("App lock", "Premium")
    ),
    BotResponse(
        displayName = "Backups",
        keywords = mapOf("backup" to 3, "export" to 3, "import" to 3, "restore" to 3, "transfer" to 2, "phone" to 1),
        action = BotAction.Static(
            "Settings → Data has Export Backup and Import Backup. An export writes your lockboxes into one encrypted " +
                "file, with an optional Backup Password; Import Backup reads such a file back and adds the items you don't have yet."
        ),
        isTopicForHelpMenu = true,
        priorityPhrases = setOf("export backup", "import backup", "back up", "make a backup"),
        relatedTopics = listOf("My lockboxes", "Massive Vault")
    ),
    BotResponse(
        displayName = "Appearance",
        keywords = mapOf("theme" to 3, "dark" to 2, "light" to 2, "color" to 2, "colour" to 2, "palette" to 3, "appearance" to 3),
        action = BotAction.Static("Settings → Appearance lets you pick the Theme (Light, Dark or System) and a Color Palette."),
        priorityPhrases = setOf("dark mode", "color palette"),
        relatedTopics = listOf("App lock")
    ),
    BotResponse(
        displayName = "Premium",
        keywords = mapOf("premium" to 3, "upgrade" to 3, "subscribe" to 2, "subscription" to 2, "buy" to 2, "redeem" to 2, "code" to 1),
        action = BotAction.Dynamic { _, isPremium ->
            if (isPremium) {
                "You are a premium user: every feature is unlocked, including the Massive Vault and Intrusion Detection."
            } else {
                "Premium unlocks the Massive Vault, Intrusion Detection and more. Tap Upgrade in Settings, or redeem a code if you have one."
            }
        },
        priorityPhrases = setOf("premium features", "redeem code", "am i premium"),
        relatedTopics = listOf("Massive Vault", "Intrusion detection")
    ),
    BotResponse(
        displayName = "Privacy",
        keywords = mapOf("privacy" to 3, "collect" to 2, "share" to 2, "online" to 2, "internet" to 2, "offline" to 2, "encrypted" to 2),
        action = BotAction.Static(
            "Your lockboxes are encrypted and stay on your device, and this assistant works offline. " +
                "The Privacy Policy in Settings explains the details."
        ),
        priorityPhrases = setOf("privacy policy"),
        relatedTopics = listOf("Backups")
    ),
    BotResponse(
        displayName = "Hello",
        keywords = mapOf("hello" to 3, "hi" to 3, "hey" to 3, "thanks" to 3, "thank" to 3),
        action = BotAction.Static("Hello! Ask me anything about the app, for example how to add a lockbox or make a backup.")
    )
)
