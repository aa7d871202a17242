/*
 * Walks the authorisation screen through a blank code, a code the license server refuses, clearing
 * the input and leaving the screen. Toasts are read back through ShadowToast, and the server's
 * answer arrives asynchronously.
 */
package com.lorvenor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.binding.AuthBinding;
import license.LicenseServer;
import network.AuthCodeProvider;

@RunWith(RobolectricTestRunner.class)
public class AuthFragmentTest {

    @Test
    public void blankCodeIsRefusedAtOnceAndAnyCodeTheServerRefusesIsNotStored() throws Exception {
        AuthFragment fragment = ScreenHost.open("fragment_auth");
        AuthBinding binding = fragment.getBinding();
        // Only the prefix is checked, so the rest of the title can change.
        assertTrue(binding.titleView.getText().toString().startsWith("Lorvenor V0.1 "));

        // A code made only of spaces counts as blank and gets a toast without any request.
        binding.input.setText("   ");
        binding.submitButton.performClick();
        assertEquals("Please enter the authorisation code", ShadowToast.getTextOfLatestToast());

        // try-with-resources closes the server once the answer has been awaited.
        try (LicenseServer server = LicenseServer.start()) {
            binding.input.setText("ABC-123");
            binding.submitButton.performClick();
            // Waits up to 200 × 25 ms = 5 s for a second toast, idling the main looper each time
            // so a result posted there can run.
            for (int i = 0; i < 200 && ShadowToast.shownToastCount() < 2; i++) {
                Thread.sleep(25);
                ScreenHost.idle();
            }
        }
        assertEquals("This authorisation code is not valid", ShadowToast.getTextOfLatestToast());
        // A refused code must leave the stored code empty.
        assertEquals("", AuthCodeProvider.authCode());

        // The clear control's parent holds the "Close" label as its second child.
        assertEquals("Close", ((TextView) ((ViewGroup) binding.clearView.getParent()).getChildAt(1)).getText().toString());
        binding.clearView.performClick();
        assertEquals("", binding.input.getText().toString());
        // Idling lets the finish request take effect before isFinishing is read.
        binding.backView.performClick();
        ScreenHost.idle();
        assertTrue(fragment.requireActivity().isFinishing());
    }
}
