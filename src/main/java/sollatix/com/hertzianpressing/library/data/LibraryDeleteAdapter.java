package sollatix.com.hertzianpressing.library.data;

import a.a.b.b.g;
import a.a.b.b.k;

class LibraryDeleteAdapter extends k {
    final LibraryDaoImpl dao;

    LibraryDeleteAdapter(LibraryDaoImpl libraryDaoImpl, g database) {
        super(database);
        this.dao = libraryDaoImpl;
    }

    /**
     * A row is deleted only when both id and name match.
     */
    public String a() {
        return "DELETE FROM library WHERE _ID = ? AND name = ?";
    }
}
