/*
 * Typed wrapper around one Android Bundle: each public VarOf field pairs a set that puts a value
 * under a fixed key with a get that reads it back with a default. Strings default to "", booleans
 * to false and the note id to -1, while parcelables come back null when absent and the two arrays
 * are read through StatementUtils.let with an empty array as its second argument. AppNavigator
 * writes through these fields and then calls intent to copy the bundle into an Intent, and
 * AppFragment wraps its own arguments in one of these to read values back.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Navigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.FieldDataParcelable;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleComponentKeyParcelable;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleComponentNameParcelable;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleKeyParcelable;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.NoteParcelable;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;
import com.prileno.ext.pss.ovation.utils.imp.VarOf;

public class ArgumentsManager {
    /**
     * These strings are the extra names receivers see; a getter only finds a value stored under
     * exactly the same string, for example IS_TUTORIAL is stored as "TUTORIAL", not "IS_TUTORIAL".
     */
    private final String MODULE_NAME = "MODULE_NAME";
    private final String MODULE_KEY = "MODULE_KEY";
    private final String MODULES_NAMES = "MODULES_NAMES";
    private final String SUB_SECTION_NAME = "SUB_SECTION_NAME";
    private final String REF_MANUAL = "REF_MANUAL";
    private final String PAGES = "PAGES";
    private final String NAME = "NAME";
    private final String TITLE = "TITLE";
    private final String MODULE_COMPONENT_KEY = "MODULE_COMPONENT_KEY";
    private final String MODULE_COMPONENT_NAME = "MODULE_COMPONENT_NAME";
    private final String NOTE_PARCELABLE = "NOTE_PARCELABLE";
    private final String NOTE_ID = "NOTE_ID";
    private final String IS_EDIT = "IS_EDIT";
    private final String MODULE_TYPE = "MODULE_TYPE";
    private final String FIELD_DATA = "FIELD_DATA";
    private final String HTML_DATA = "HTML_DATA";
    private final String URL = "URL";
    private final String LANGUAGE_CHANGED = "LANGUAGE_CHANGED";
    private final String IS_TUTORIAL = "TUTORIAL";
    private final String IS_RESULT = "IS_RESULT";
    private final String EMAIL = "EMAIL";
    private final String EMAIL_SUBJECT = "EMAIL_SUBJECT";
    private final String PHONE = "PHONE";
    private final String LINKED_IN_URL = "LINKED_IN_URL";

    /**
     * Every VarOf below reads and writes this one bundle directly, so a value set through any
     * field is seen by every getter and by the next intent call.
     */
    public final Bundle arguments;

    /**
     * Parcelable slot: get returns null when the key is absent, so callers have to handle null.
     */
    public final VarOf<ModuleComponentKeyParcelable> moduleComponentKey = new VarOf<ModuleComponentKeyParcelable>() {
        @Override public void set(ModuleComponentKeyParcelable moduleComponentKeyParcelable) {
            arguments.putParcelable(MODULE_COMPONENT_KEY, moduleComponentKeyParcelable);
        }

        @Override
        public ModuleComponentKeyParcelable get() {
            return arguments.getParcelable(MODULE_COMPONENT_KEY);
        }
    };

    public final VarOf<ModuleComponentNameParcelable> moduleComponentName = new VarOf<ModuleComponentNameParcelable>() {
        @Override public void set(ModuleComponentNameParcelable moduleComponentNameParcelable) {
            arguments.putParcelable(MODULE_COMPONENT_NAME, moduleComponentNameParcelable);
        }

        @Override
        public ModuleComponentNameParcelable get() {
            return arguments.getParcelable(MODULE_COMPONENT_NAME);
        }
    };

    public final VarOf<String> moduleName = new VarOf<String>() {
        @Override
        public void set(String moduleName) {
            arguments.putString(MODULE_NAME, moduleName);
        }

        @Override
        public String get() {
            // getString gives "" both when the key is missing and when null was stored; for
            // example, after only GoToModuleOverview(ModuleKeyParcelable), this reads "".
            return arguments.getString(MODULE_NAME, "");
        }
    };

    public final VarOf<ModuleKeyParcelable> moduleKey = new VarOf<ModuleKeyParcelable>() {
        @Override public void set(ModuleKeyParcelable moduleKeyParcelable) {
            arguments.putParcelable(MODULE_KEY, moduleKeyParcelable);
        }

        @Override
        public ModuleKeyParcelable get() {
            return arguments.getParcelable(MODULE_KEY);
        }
    };

    public final VarOf<String> subSectionName = new VarOf<String>() {
        @Override
        public void set(String s) {
            arguments.putString(SUB_SECTION_NAME, s);
        }

        @Override
        public String get() {
            return arguments.getString(SUB_SECTION_NAME, "");
        }
    };

    public final VarOf<String[]> modulesNames = new VarOf<String[]>() {
        @Override
        public void set(String[] strings) {
            // Arrays are Serializable, so they go in through putSerializable; get casts back to
            // String[], so a value of another type under this key throws ClassCastException.
            arguments.putSerializable(MODULES_NAMES, strings);
        }

        @Override
        public String[] get() {
            // The stored array and an empty String array are both passed to StatementUtils.let.
            return StatementUtils.let((String[]) arguments.getSerializable(MODULES_NAMES), new String[0]);
        }
    };

    public final VarOf<String> refManual = new VarOf<String>() {
        @Override
        public void set(String s) {
            arguments.putString(REF_MANUAL, s);
        }

        @Override
        public String get() {
            return arguments.getString(REF_MANUAL, "");
        }
    };

    public final VarOf<String> title = new VarOf<String>() {
        @Override
        public void set(String s) {
            arguments.putString(TITLE, s);
        }

        @Override
        public String get() {
            return arguments.getString(TITLE, "");
        }
    };

    public final VarOf<String> name = new VarOf<String>() {
        @Override
        public void set(String s) {
            arguments.putString(NAME, s);
        }

        @Override
        public String get() {
            return arguments.getString(NAME, "");
        }
    };

    public final VarOf<int[]> pages = new VarOf<int[]>() {
        @Override
        public void set(int[] ints) {
            // Stored as a Serializable like modulesNames, and cast back to int[] on read.
            arguments.putSerializable(PAGES, ints);
        }

        @Override
        public int[] get() {
            // Same read pattern as modulesNames, with an empty int array as the second argument.
            return StatementUtils.let((int[]) arguments.getSerializable(PAGES), new int[0]);
        }
    };

    public final VarOf<Boolean> isEdit = new VarOf<Boolean>() {
        @Override
        public void set(Boolean bool) {
            // putBoolean takes a primitive, so set(null) throws NullPointerException when the
            // Boolean is unboxed.
            arguments.putBoolean(IS_EDIT, bool);
        }

        @Override
        public Boolean get() {
            // A bundle that never had the flag written reads as false.
            return arguments.getBoolean(IS_EDIT, false);
        }
    };

    public final VarOf<Integer> noteId = new VarOf<Integer>() {
        @Override
        public void set(Integer integer) {
            // Unboxed for putInt, so set(null) throws NullPointerException.
            arguments.putInt(NOTE_ID, integer);
        }

        @Override
        public Integer get() {
            // -1 marks a missing id, so a real note id of -1 cannot be told apart from no id at
            // all.
            return arguments.getInt(NOTE_ID, -1);
        }
    };

    public final VarOf<NoteParcelable> noteParcelable = new VarOf<NoteParcelable>() {
        @Override public void set(NoteParcelable noteParcelable) {
            arguments.putParcelable(NOTE_PARCELABLE, noteParcelable);
        }

        @Override
        public NoteParcelable get() {
            // null when no note parcelable was stored.
            return arguments.getParcelable(NOTE_PARCELABLE);
        }
    };

    public final VarOf<String> moduleType = new VarOf<String>() {
        @Override
        public void set(String s) {
            arguments.putString(MODULE_TYPE, s);
        }

        @Override
        public String get() {
            return arguments.getString(MODULE_TYPE, "");
        }
    };

    public final VarOf<FieldDataParcelable> fieldData = new VarOf<FieldDataParcelable>() {
        @Override
        public void set(FieldDataParcelable fieldData) {
            // Parcelable slot like the others; the getter returns null when absent.
            arguments.putParcelable(FIELD_DATA, fieldData);
        }

        @Override
        public FieldDataParcelable get() {
            return arguments.getParcelable(FIELD_DATA);
        }
    };

    public final VarOf<String> htmlData = new VarOf<String>() {
        @Override
        public void set(String htmlData) {
            arguments.putString(HTML_DATA, htmlData);
        }

        @Override
        public String get() {
            return arguments.getString(HTML_DATA, "");
        }
    };

    public final VarOf<String> languageChanged = new VarOf<String>() {
        @Override
        public void set(String languageChanged) {
            // Stored as a String, not a Boolean, and read back as "" when absent.
            arguments.putString(LANGUAGE_CHANGED, languageChanged);
        }

        @Override
        public String get() {
            return arguments.getString(LANGUAGE_CHANGED, "");
        }
    };

    public final VarOf<String> url = new VarOf<String>() {
        @Override
        public void set(String url) {
            arguments.putString(URL, url);
        }

        @Override
        public String get() {
            return arguments.getString(URL, "");
        }
    };

    public final VarOf<Boolean> isFromTutorial = new VarOf<Boolean>() {
        @Override
        public void set(Boolean bool) {
            // Written under "TUTORIAL"; like the other Boolean slots, set(null) throws on
            // unboxing.
            arguments.putBoolean(IS_TUTORIAL, bool);
        }

        @Override
        public Boolean get() {
            return arguments.getBoolean(IS_TUTORIAL, false);
        }
    };

    public final VarOf<Boolean> isResult = new VarOf<Boolean>() {
        @Override
        public void set(Boolean bool) {
            // Set by GoToModulesList from its resultScan argument; unboxed, so null is rejected.
            arguments.putBoolean(IS_RESULT, bool);
        }

        @Override
        public Boolean get() {
            return arguments.getBoolean(IS_RESULT, false);
        }
    };

    public final VarOf<String> email = new VarOf<String>() {
        @Override
        public void set(String s) {
            // Written by both goToGiveFeedBack and goToContactForm, so the later call's value
            // wins.
            arguments.putString(EMAIL, s);
        }

        @Override
        public String get() {
            return arguments.getString(EMAIL, "");
        }
    };

    public final VarOf<String> emailSubject = new VarOf<String>() {
        @Override
        public void set(String s) {
            arguments.putString(EMAIL_SUBJECT, s);
        }

        @Override
        public String get() {
            return arguments.getString(EMAIL_SUBJECT, "");
        }
    };

    public final VarOf<String> phone = new VarOf<String>() {
        @Override
        public void set(String s) {
            // Only goToGiveFeedBack writes this, so a later goToContactForm launch still carries
            // the old phone.
            arguments.putString(PHONE, s);
        }

        @Override
        public String get() {
            return arguments.getString(PHONE, "");
        }
    };

    public final VarOf<String> linkedInUrl = new VarOf<String>() {
        @Override
        public void set(String s) {
            // Like phone, written only by goToGiveFeedBack and left in place by goToContactForm.
            arguments.putString(LINKED_IN_URL, s);
        }

        @Override
        public String get() {
            return arguments.getString(LINKED_IN_URL, "");
        }
    };

    public ArgumentsManager(Bundle arguments) {
        // The field holds whatever StatementUtils.let returns for the given bundle and a new empty
        // Bundle.
        this.arguments = StatementUtils.let(arguments, new Bundle());
    }

    public <T> Intent intent(Context context, Class<T> cls) {
        // putExtras copies the bundle's current entries into the Intent, so set calls made after
        // this return do not change an Intent already built; T only ties the class parameter's
        // type.
        return new Intent(context, cls).putExtras(this.arguments);
    }
}
