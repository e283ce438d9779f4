package com.melveren.accountsecurity.face.manager;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the face quality grades from assets/quality_config.json, a JSON array with one object per
 * grade (0 normal, 1 loose, 2 strict).
 */
public class QualityConfigManager {
    private static final String FILE = "quality_config.json";
    private static QualityConfigManager instance;
    private QualityConfig config;

    public static synchronized QualityConfigManager getInstance() {
        if (instance == null) {
            instance = new QualityConfigManager();
        }
        return instance;
    }

    /**
     * Leaves config null when the file is missing, unparsable or has no such grade.
     */
    public void readQualityFile(Context context, int qualityGrade) {
        config = null;
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE), "UTF-8")) {
            QualityConfig[] grades = new Gson().fromJson(reader, QualityConfig[].class);
            if (grades != null && qualityGrade >= 0 && qualityGrade < grades.length) {
                config = grades[qualityGrade];
            }
        } catch (Exception e) {
            Log.e("QualityConfigManager", "read " + FILE + " failed: " + e.getMessage());
        }
    }

    public QualityConfig getConfig() {
        return config;
    }
}
