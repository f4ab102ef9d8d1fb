/*
 * Tests the assistant chat screen in two ways. The first test opens AssistantActivity with an
 * intent built as if it came from MainActivity's Tools menu. It then sends messages, taps a
 * suggestion chip, copies a reply and clears the history, checking the rendered texts after each
 * step. The second test calls findBestResponseAction directly with a fixed lockbox count and
 * premium flag, and collects the suggestion lists it hands to its callback. Every screen action is
 * followed by enough idling for the delayed answer to appear before anything is asserted.
 */
package app.vault

import android.content.ClipboardManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import peldevo.vault.ComposeScreen

@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole chat: a lazy list composes only the rows in view.
@Config(qualifiers = "h2000dp")
class AssistantTest {

    /** Lets [millis] of clock pass: the bot thinks for 800 ms before it answers. */
    private fun settle(millis: Int = 120) = repeat(millis / 60) { ComposeScreen.idle() }

    /**
     * Finds the input field by its placeholder text. settle(1200) runs ComposeScreen.idle 1200 /
     * 60 = 20 times, which covers the bot's thinking delay.
     */
    private fun send(text: String) {
        ComposeScreen.type("Type a message...", text)
        ComposeScreen.click("Send")
        settle(1200)
    }

    @Test
    fun answersAQuestionAChipAndGibberishCopiesAndClears() {
        val intent = startedFromMainActivity("Tools", "Standard Features", "App Assistant")
        val controller = Robolectric.buildActivity(AssistantActivity::class.java, intent).setup()
        val activity = controller.get()
        settle()
        assertTrue(ComposeScreen.has("I'm the App Assistant"))
        assertTrue(ComposeScreen.has("How many lockboxes do I have?"))

        send("How do I add a lockbox?")
        assertTrue(ComposeScreen.has("choose Create New Lockbox"))
        assertTrue(ComposeScreen.has("Would you like to know more about a related topic?"))
        // Once the first answer is in, the starter question chips are no longer shown.
        assertFalse(ComposeScreen.has("How many lockboxes do I have?"))

        // The related-topic chip is clicked by its label, and its reply takes the same delay as a
        // typed message.
        ComposeScreen.click("Protection methods")
        settle(1200)
        assertTrue(ComposeScreen.has("Each lockbox has a Protection Method"))

        send("blorp zzq wibble")
        assertTrue(ComposeScreen.has("I'm not sure I understood that."))
        // Input that matches nothing offers the help topics as chips, and "Backups" is one of
        // them.
        assertTrue(ComposeScreen.texts().contains("Backups"))

        ComposeScreen.click("Copy message")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is compared only by its start, because the fallback reply goes on after
        // its first sentence.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("I'm not sure I understood that."))
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        ComposeScreen.click("Clear Chat History")
        settle()
        // Clearing brings back the greeting and the starter questions, and drops every earlier
        // reply.
        assertTrue(ComposeScreen.has("I'm the App Assistant"))
        assertFalse(ComposeScreen.has("choose Create New Lockbox"))
        assertFalse(ComposeScreen.has("I'm not sure I understood that."))
        assertTrue(ComposeScreen.has("How many lockboxes do I have?"))

        ComposeScreen.click("Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun matcherPrefersNamesAndPhrasesBreaksTiesByContextAndAsksWhenUnsure() {
        val suggested = mutableListOf<List<String>>()
        // Defaults to 3 lockboxes, no premium and no earlier topics. It returns the matcher's
        // pair: the matched response, or null, and the action to take.
        fun ask(text: String, context: List<BotResponse> = emptyList(), count: Int? = 3, premium: Boolean = false) =
            findBestResponseAction(text, count, premium, context) { suggested += it }

        assertEquals("Protection methods", ask("Protection methods").first?.displayName)
        assertEquals("Adding a lockbox", ask("can I add a lockbox with a password?").first?.displayName)
        assertEquals("Appearance", ask("I want a dark theme").first?.displayName)

        // "fingerprint" and "delay" score alike: asked which was meant, unless one was just talked about.
        val (none, clarify) = ask("fingerprint delay")
        assertNull(none)
        // When no single response wins, the action is a Clarify that lists the tied candidates,
        // here both display names.
        assertEquals(setOf("Delay unlock", "App lock"), (clarify as BotAction.Clarify).options.toSet())
        val delay = botResponses.single { it.displayName == "Delay unlock" }
        // Passing the Delay unlock response as the conversation context breaks the same tie in its
        // favour.
        assertEquals("Delay unlock", ask("fingerprint delay", listOf(delay)).first?.displayName)

        val (unknown, help) = ask("blorp")
        assertNull(unknown)
        // For gibberish the options are every help-menu topic in botResponses order, and the same
        // list reaches the suggestion callback.
        assertEquals(botResponses.filter { it.isTopicForHelpMenu }.map { it.displayName }, (help as BotAction.Clarify).options)
        assertEquals(help.options, suggested.last())

        val count = ask("how many lockboxes do I have").second as BotAction.Dynamic
        // A Dynamic action is given the count and premium flag only when it is called: 3 yields
        // the count sentence, and 0 yields the empty-vault message.
        assertEquals("You have 3 lockboxes in your vault.", count.action(3, false))
        assertTrue(count.action(0, false).startsWith("You don't have any lockboxes yet."))
        val premium = ask("tell me about premium").second as BotAction.Dynamic
        assertTrue(premium.action(1, true).startsWith("You are a premium user"))
    }
}
