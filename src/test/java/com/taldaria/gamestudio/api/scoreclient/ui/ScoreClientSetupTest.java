/*
 * Checks the wiring set up when the app starts under Robolectric. One ScoreClientServiceImpl is
 * shared by ScoreClientProvider and ScoreClientFactory, alongside the content URI, the four modes
 * and the default user name "me". The provider must also answer a query with no server configured.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taldaria.gamestudio.api.scoreclient.model.ScoreEntry;
import com.taldaria.gamestudio.api.scoreclient.contract.ScoreContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoreClientSetupTest {

    @Test
    public void appStartSetsUpOneClientOverTheProviderWithoutAServer() {
        // The manifest's Application (the program's own start) runs GameApplication.onCreate.
        Application app = RuntimeEnvironment.getApplication();
        ScoreClientServiceImpl client = (ScoreClientServiceImpl) ScoreClientProvider.get();
        // The same object comes from both, so code reaching either entry point acts on one client.
        assertSame(client, ScoreClientFactory.getInstance(app));
        // The authority is the package name plus ".ScoreClient", and the path is "score".
        assertEquals("content://" + app.getPackageName() + ".ScoreClient/score", ScoreContract.contentUri.toString());
        List modes = client.getClient().getModes();
        assertEquals(4, modes.size());
        assertEquals("Classic", ((ScoreEntry) modes.get(0)).getName());
        assertEquals("One Shot", ((ScoreEntry) modes.get(3)).getName());
        assertEquals("me", client.getUserName());
        // The manifest's provider answers (an unregistered authority gives a null cursor).
        assertTrue(client.getClient().getEntriesFor(0).isEmpty());
    }
}
