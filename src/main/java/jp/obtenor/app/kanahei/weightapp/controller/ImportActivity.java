/*
 * Replaces the app's database file with the file given in the launching intent's data URI.
 * Pressing decide shows a loading dialog and runs the work 10 ms later on the same handler. That
 * work closes ReActiveAndroid, copies the stream over KaneheiWeightApp.db, syncs it to disk, opens
 * the top screen, reopens the database with its migration and marks the tutorial steps as passed.
 * On any exception the database is reopened and an error dialog is shown. Cancel goes back to the
 * top screen without touching the file.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.ReActiveConfig;
import com.reactiveandroid.internal.database.DatabaseConfig;

import java.io.FileOutputStream;
import java.io.InputStream;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.model.KaneheiWeightApp;

public class ImportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import);
        final Handler handler = new Handler();

        findViewById(R.id.decide).setOnClickListener(v -> {
            showLoadingDialog();

            handler.postDelayed(() -> {
                try {
                    // The database is closed first so that no open connection is still using the
                    // file while it is overwritten.
                    ReActiveAndroid.destroy();

                    // インポート元のDBファイルを取得し
                    InputStream input = getContentResolver().openInputStream(getIntent().getData());

                    // 対象のDBファイルを上書き
                    FileOutputStream output = new FileOutputStream(getDatabasePath("KaneheiWeightApp.db"));
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[8192];
                    for (int length; (length = input.read(buffer)) != -1; ) {
                        output.write(buffer, 0, length);
                    }
                    input.close();
                    output.flush();
                    // Forces the written bytes to storage before the database is opened again.
                    output.getFD().sync();
                    output.close();

                    // Top画面に飛ばす
                    hideLoadingDialog();
                    Intent intent = new Intent(ImportActivity.this, TopActivity.class);
                    // With CLEAR_TOP, if the top screen is already in the task, the screens above
                    // it are closed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                    // DBを初期化し直す
                    DatabaseConfig databaseConfig = new DatabaseConfig.Builder(KaneheiWeightApp.class)
                            .addMigrations(KaneheiWeightApp.MIGRATION_3_5).build();
                    ReActiveConfig reActiveConfig = new ReActiveConfig.Builder(this).addDatabaseConfigs(databaseConfig).build();
                    ReActiveAndroid.init(reActiveConfig);

                    // チュートリアルを通過済みにする
                    for (int i = 0; i <= 6; i++) {
                        UserData.saveTutorialPass(i);
                    }
                } catch (Exception e) {
                    // DBを開き直し、失敗を知らせる
                    hideLoadingDialog();
                    // Reopens the database with the same configuration, so the app keeps working
                    // on whatever file is now in place.
                    ReActiveAndroid.init(new ReActiveConfig.Builder(this).addDatabaseConfigs(new DatabaseConfig.Builder(KaneheiWeightApp.class)
                            .addMigrations(KaneheiWeightApp.MIGRATION_3_5).build()).build());
                    showConfirmDialog(R.string.common_error, R.string.common_ok, (dialog, which) -> {}, -1);
                }
            }, 10);
        });

        findViewById(R.id.cancel).setOnClickListener(v -> {
            startActivity(new Intent(ImportActivity.this, TopActivity.class));
            finish();
        });

    }

    @Override
    String getPageName() {
        return "pv_import";
    }
}
