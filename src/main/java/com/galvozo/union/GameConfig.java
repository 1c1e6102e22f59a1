package com.galvozo.union;

/**
 * Values shared by the start screen and the upload tasks.
 */
public class GameConfig {

    /**
     * Failed score sends still waiting; PendingUploadTask clears it when a send succeeds.
     */
    public static int pendingUploads = 0;

    /**
     * Where scores are POSTed: by default the score server stand-in (stubs/ScoreServer.java) on
     * this machine.
     */
    public static String scoreServerAddress = "http://localhost:8061/score";

}
