package sollatix.com.hertzianpressing.library.data;

import a.a.b.b.b_2;
import a.a.b.b.g;

class LibraryUpdateAdapter extends b_2<LibraryItem> {
    final LibraryDaoImpl dao;

    LibraryUpdateAdapter(LibraryDaoImpl libraryDaoImpl, g database) {
        super(database);
        this.dao = libraryDaoImpl;
    }

    /**
     * Seven placeholders: the first six set the columns and the last selects the row by its
     * current _ID.
     */
    public String a() {
        return "UPDATE OR REPLACE `library` SET `_ID` = ?,`name` = ?,`elastic` = ?,`elastic_unit` = ?,`poisson` = ?,`custom` = ? WHERE `_ID` = ?";
    }
}
