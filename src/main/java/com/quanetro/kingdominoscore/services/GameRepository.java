/*
 * Stores each game as a pretty-printed Gson JSON file named after its id with a .dat extension, in
 * a games folder under the app's private files directory. save, load and delete build the same
 * path through getGameFileName, so an id saved once can be loaded or deleted later. getGameIds
 * recovers ids from the file names, newest modification first. Fields chosen by
 * GsonExclusionStrategy are left out when writing.
 */
package com.quanetro.kingdominoscore.services;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.quanetro.kingdominoscore.models.Constants;
import com.quanetro.kingdominoscore.models.Game;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class GameRepository {

    private static final String GAMES_FOLDER = "games";
    private static final String FILE_EXTENSION = ".dat";

    public void save(Context context, Game game) throws IOException {
        // Returns without writing and without an error when the folder cannot be created.
        File rootFolder = new File(context.getFilesDir(), GAMES_FOLDER);
        if (!rootFolder.exists()) {
            if (!rootFolder.mkdirs()) {
                // TODO : Lance une exception
                return;
            }
        }

        String filePath = new File(rootFolder, getGameFileName(game.getId())).getPath();
        // FileWriter replaces any existing file for this id, so saving again overwrites the
        // earlier state.
        try (FileWriter writer = new FileWriter(filePath)) {
            new GsonBuilder()
                    .addSerializationExclusionStrategy(new GsonExclusionStrategy())
                    .setPrettyPrinting()
                    .create()
                    .toJson(game, writer);
        }
    }

    public Game load(Context context, String gameId) throws IOException {
        File rootFolder = new File(context.getFilesDir(), GAMES_FOLDER);
        File gameFile = new File(rootFolder, getGameFileName(gameId));
        // A missing file makes FileReader throw FileNotFoundException, which reaches the caller as
        // IOException; only malformed JSON is caught below.
        try (FileReader reader = new FileReader(gameFile)) {
            return new GsonBuilder()
                    .addSerializationExclusionStrategy(new GsonExclusionStrategy())
                    .create()
                    .fromJson(reader, Game.class);
        } catch (JsonSyntaxException ex) {
            /*
                On n'arrive pas à charger le json du fichier de la partie mais on ne veut pas faire crasher l'application.
                On va donc simplement afficher un log.
             */
            try {
                // The raw file content goes into the log to help diagnose the parse error. If
                // reading it fails, the two logs below record both exceptions instead.
                Log.e(Constants.LOG_TAG, "Unable to load and parse to json a game file: " + FileHelper.getStringFromFile(gameFile), ex);
            } catch (Exception e) {
                Log.e(Constants.LOG_TAG, "Unable to load and parse to json a game file", ex);
                Log.e(Constants.LOG_TAG, "Unable to log game json.", e);
            }
            // Callers must handle null for a game file that cannot be parsed.
            return null;
        }
    }

    public boolean delete(Context context, String gameId) {
        File rootFolder = new File(context.getFilesDir(), GAMES_FOLDER);
        // False when the file does not exist or cannot be removed.
        return new File(rootFolder, getGameFileName(gameId)).delete();
    }

    public boolean hasGame(Context context) {
        File rootFolder = new File(context.getFilesDir(), GAMES_FOLDER);
        if (!rootFolder.exists())
            return false;
        File[] files = rootFolder.listFiles();
        // Any entry in the folder counts, whatever its extension.
        return files != null && files.length > 0;
    }

    public ArrayList<String> getGameIds(Context context) {
        File rootFolder = new File(context.getFilesDir(), GAMES_FOLDER);
        ArrayList<String> gameIds = new ArrayList<>();

        if (!rootFolder.exists()) {
            if (!rootFolder.mkdirs()) {
                // TODO : Lance une exception
                return gameIds;
            }
        }

        File[] files = rootFolder.listFiles();

        if (files != null) {
            // Most recently modified file first, so the latest saved game leads the list.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            for (File file : Objects.requireNonNull(files)) {
                // replace removes every occurrence of .dat in the name, not only the trailing
                // extension.
                gameIds.add(file.getName().replace(FILE_EXTENSION, ""));
            }
        }

        return gameIds;
    }

    private static String getGameFileName(String gameId) {
        return gameId + FILE_EXTENSION;
    }
}
