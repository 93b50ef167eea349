/*
 * Shows the release notes as rendered Markdown and, whenever the screen pauses, records the
 * current app version as the last one whose notes were visited. setupView looks up a raw resource
 * whose name comes from a string resource. It reads that resource line by line into one string and
 * hands the text to Markwon, which renders it into the text view.
 */
package com.quanetro.kingdominoscore.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.ActionBar;

import com.quanetro.kingdominoscore.BuildConfig;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityReleaseNotesBinding;
import com.quanetro.kingdominoscore.models.Constants;
import com.quanetro.kingdominoscore.services.SettingsRepository;

import io.noties.markwon.Markwon;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReleaseNotesActivity extends BaseActivity {

	private ActivityReleaseNotesBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityReleaseNotesBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		setupView();
	}

	@Override
	protected void onPause() {
		super.onPause();

		SettingsRepository settingsRepository = new SettingsRepository(this);
		// Runs on every pause, and records the app's version as last visited, whatever the notes
		// file contains.
		settingsRepository.saveLastVisitedVersionForReleaseNotes(BuildConfig.VERSION_NAME);
	}

	private void setupView() {
		try {
			String filename = getResources().getString(R.string.file_release_notes);
			// getIdentifier returns 0 when no raw resource has that name; openRawResource then
			// throws, and the catch below handles it.
			int fileId = getResources().getIdentifier(filename, "raw", getPackageName());

			InputStream inputStream = getResources().openRawResource(fileId);
			StringBuilder total = new StringBuilder();
			try (BufferedReader r = new BufferedReader(new InputStreamReader(inputStream))) {
				for (String line; (line = r.readLine()) != null; ) {
					total.append(line);
					// readLine drops line terminators, so one is added back to keep Markdown
					// paragraphs and list items separate.
					total.append("\r\n");
				}
			}

			Markwon.create(this).setMarkdown(binding.txtReleaseNotes, total.toString());
		} catch (Exception e) {
			Log.e(Constants.LOG_TAG, "Unable to load release notes", e);
		}
	}
}
