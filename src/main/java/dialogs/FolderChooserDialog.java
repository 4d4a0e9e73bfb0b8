/*
 * Builds a dialog whose only content is a ListView, filled by refreshFolder from startFolder at
 * creation and again each time a folder entry is tapped. Tapping a file calls onFileChosen, which
 * here just dismisses the dialog. entries and the adapter's names are built in the same order, so
 * a tapped position maps straight to its File. The optional neutral button opens a second dialog
 * holding a name field, whose OK goes to DialogClickHandler with kind 3.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ui.settings.DialogClickHandler;

/** Lists a folder: its sub-folders, and its files: those ending in extensionFilter when one is set, else all when showingFiles. */
public class FolderChooserDialog extends DialogFragment {
    public File startFolder, currentFolder;
    public boolean showingFiles = true, createButton = true, editable = true;
    public String extensionFilter;
    public ListView list;
    public final ArrayList<File> entries = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        list = new ListView(getActivity());
        // The position indexes entries directly, which holds because refreshFolder rebuilds the
        // adapter from entries every time.
        list.setOnItemClickListener((parent, view, position, id) -> onEntryClicked(entries.get(position)));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(list).setNegativeButton(android.R.string.cancel, null);
        if (createButton) {
            // One name field is made when the dialog is created; that same field is put in the
            // new-folder dialog and given to the handler.
            final EditText name = new EditText(getActivity());
            builder.setNeutralButton("New folder", (d, w) -> new AlertDialog.Builder(getActivity()).setView(name)
                    .setPositiveButton(android.R.string.ok, new DialogClickHandler(this, 3, name)).show());
        }
        // startFolder must be set before the dialog is created, and list must already exist,
        // because refreshFolder sets its adapter.
        refreshFolder(startFolder);
        return builder.create();
    }

    public void refreshFolder(File folder) {
        currentFolder = folder;
        entries.clear();
        // listFiles returns null for a folder that cannot be read or a path that is not a folder,
        // and then the list shows empty.
        File[] files = folder.listFiles();
        if (files != null) {
            // Files sort by their path names, so entries within one folder come out in name order.
            Arrays.sort(files);
            // Folders always show. A file is compared after lower-casing its name, so
            // extensionFilter must itself be lower case, e.g. ".pdf"; with no filter, showingFiles
            // decides for every file.
            for (File f : files)
                if (f.isDirectory() || (extensionFilter != null ? f.getName().toLowerCase().endsWith(extensionFilter) : showingFiles)) entries.add(f);
        }
        ArrayList<String> names = new ArrayList<>();
        for (File f : entries) names.add(f.getName());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    public void onEntryClicked(File file) {
        if (file.isDirectory()) refreshFolder(file);
        else onFileChosen(file);
    }

    public void onFileChosen(File file) {
        dismiss();
    }
}
