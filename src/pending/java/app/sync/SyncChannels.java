package app.sync;

public abstract class SyncChannels {
    /**
     * Created once at class initialization and shared through this static field.
     */
    public static final V6.d_2 syncChannel = V6.e_2.a();
}
