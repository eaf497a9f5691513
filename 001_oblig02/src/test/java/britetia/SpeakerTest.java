/*
 * Checks Speaker's playing flag over time. It must be true during a three-second sound, false
 * after the sound ends, and false soon after stop cuts short a second play on the same object.
 */
package britetia;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Plays wake.ogg (three seconds) on the sound card's stand-in, stubs/sound-card.sh.
 */
class SpeakerTest {

    @Test
    void playsForTheSoundsLengthAndStopsEarly() throws InterruptedException {
        Speaker spk = new Speaker("wake.ogg");
        spk.start();
        assertTrue(spk.playing());
        // At 2 s the sound is still running and at 5 s it has long ended, which leaves one to two
        // seconds of margin for thread start-up.
        Thread.sleep(2000);
        assertTrue(spk.playing());
        Thread.sleep(3000);
        assertFalse(spk.playing());

        // The same Speaker is started again after its first play has ended.
        spk.start();
        Thread.sleep(1000);
        assertTrue(spk.playing());
        spk.stop();
        Thread.sleep(500);
        assertFalse(spk.playing());
    }
}
