/*
 * Plays the file named at construction through an OggCodec, stopping and replacing any earlier
 * codec on each start and reporting whether the current one is playing.
 */
package britetia;

public class Speaker {

    private OggCodec ogg = null;
    private String filename;

    public Speaker(String filename) {
        this.filename = filename;
    }


    public void start() {
        if (ogg != null) {
            ogg.stopit();
        }
        ogg = new OggCodec(filename);
        try {
            ogg.start();
        } catch (Exception ex) {
        }
    }

    public void stop() {
        ogg.stopit();
    }

    public boolean playing() {
        return (ogg != null && ogg.isPlaying());
    }

}
