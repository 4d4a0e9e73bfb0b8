/*
 * Lists the plain files directly inside OnlineAzan under the app's external files directory. When
 * one is tapped, it is uploaded through AzanUtils' TransferUtility under the key lessons/ followed
 * by the file name. The files list and the shown names are filled in the same order, so a row's
 * position indexes its File. Only completion or failure is reported, each as a short toast.
 */
package in.soltetor.nfa.s3transferutility;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;
import java.util.ArrayList;

import app.azan.util.AzanUtils;

/** The recorded files (OnlineAzan folder); a tap uploads one to the lessons folder of the storage bucket. */
public class UploadActivity extends AppCompatActivity {
    /**
     * Kept in the same order as the adapter's names, so a clicked position maps straight to its
     * file.
     */
    public final ArrayList<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        // listFiles returns null when the folder is missing or unreadable, and the check below
        // then leaves the list empty.
        File[] found = new File(getExternalFilesDir(null), "/OnlineAzan").listFiles();
        ArrayList<String> names = new ArrayList<>();
        // Subfolders are skipped, so every row is a file that can be uploaded.
        if (found != null) for (File f : found) if (f.isFile()) {
            files.add(f);
            names.add(f.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> upload(files.get(position)));
    }

    public void upload(File file) {
        // The key depends only on the file name, so uploading the same name twice targets the same
        // key.
        AzanUtils.initTransferUtility(this).upload("lessons/" + file.getName(), file).setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Intermediate states such as IN_PROGRESS show no toast.
                if (state == TransferState.COMPLETED || state == TransferState.FAILED)
                    Toast.makeText(UploadActivity.this, file.getName() + ": " + state, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
            }
        });
    }
}
