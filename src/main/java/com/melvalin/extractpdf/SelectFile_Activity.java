/*
 * Lets the user pick a PDF by browsing folders, starting at the public Documents directory, whose
 * parent is kept as rootFolder. loadFiles lists the subfolders and PDF files of currentFolder;
 * tapping a folder descends into it, and tapping a file sends it to MainActivity in the "file"
 * extra and finishes this activity. Up climbs one folder at a time until rootFolder, then returns
 * to MainActivity.
 */
package com.melvalin.extractpdf;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.files.FileAdapter;
import app.files.FileComparator;
import app.files.FileItem;

import com.melvalin.combinepdf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SelectFile_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_file);
        Toolbar toolbar = findViewById(R.id.toolbar_select_file);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        currentFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // rootFolder bounds Up navigation; onSupportNavigateUp compares it to currentFolder by
        // absolute path.
        rootFolder = currentFolder.getParentFile();
        loadFiles(false);
    }

    public File currentFolder;

    public File rootFolder;

    public static void selectFile(SelectFile_Activity activity, File file) {
        Intent intent = new Intent(activity, MainActivity.class);
        // A File goes through the Serializable putExtra overload, so the receiver reads it back as
        // a File.
        intent.putExtra("file", file);
        activity.startActivity(intent);
        // Finishing removes the picker from the back stack once a file is chosen.
        activity.finish();
    }

    public void loadFiles(boolean backAnimation) {

        TextView tvPath = findViewById(R.id.tvPath);
        tvPath.setText(currentFolder.getAbsolutePath());

        ArrayList<FileItem> dataList = new ArrayList<>();
        File[] files = currentFolder.listFiles();
        // A null listing for a missing or unreadable folder returns early, leaving the new path
        // label above the old list.
        if (files == null)
            return;

        Arrays.sort(files, new FileComparator());
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            FileItem dataItem;
            if (file.isDirectory()) {
                dataItem = new FileItem(file);
            } else {
                String name = file.getName();
                int dotPos = name.lastIndexOf(".");
                // Example: "scan.Pdf" has dotPos 4 and extension ".pdf", so it is listed; "notes"
                // and ".pdf" are skipped.
                if (dotPos <= 0)
                    continue;
                String extension = name.substring(dotPos).toLowerCase();
                if (!extension.equals(".pdf"))
                    continue;
                dataItem = new FileItem(file);
            }
            dataList.add(dataItem);
        }

        ListView listView = findViewById(R.id.fileList);
        listView.setAdapter(new FileAdapter(dataList, this));

        TranslateAnimation animation;
        if (backAnimation) {
            // Going back slides in from the right (fromX 1.0 parent width), going forward from the
            // left (-1.0), both over 200 ms.
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
        } else {
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
        }
        listView.startAnimation(animation);

        // The listener is replaced on every load and reads currentFolder when tapped, so a tap
        // acts on the folder currently shown.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FileItem dataItem = (FileItem)adapterView.getAdapter().getItem(i);
                if (dataItem.file.isDirectory()) {
                    currentFolder = dataItem.file;
                    loadFiles(false);
                } else {
                    selectFile(SelectFile_Activity.this, dataItem.file);
                }
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        // At rootFolder Up opens MainActivity and finishes; below it Up moves to the parent and
        // reloads with the back slide, so from Documents one Up reaches rootFolder and the next
        // leaves.
        if (currentFolder.getAbsolutePath().equals(rootFolder.getAbsolutePath())) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return false;
        } else {
            currentFolder = currentFolder.getParentFile();
            loadFiles(true);
            return true;
        }

    }
}
