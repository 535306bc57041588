package sollatix.com.hertzianpressing.library.data;

import a.a.b.a.f;
import a.a.b.b.c_2;
import a.a.b.b.g;

class LibraryInsertionAdapter extends c_2<LibraryItem> {
    final LibraryDaoImpl dao;

    LibraryInsertionAdapter(LibraryDaoImpl libraryDaoImpl, g database) {
        super(database);
        this.dao = libraryDaoImpl;
    }

    /**
     * Placeholders are bound by position in the method below, so column order here must match the
     * order of its calls.
     */
    public String a() {
        return "INSERT OR REPLACE INTO `library`(`_ID`,`name`,`elastic`,`elastic_unit`,`poisson`,`custom`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Binds slots 1 to 6 in the statement's column order; custom is stored as 1 or 0.
     */
    public void a(f statement, LibraryItem libraryItem) {
        LibraryItem item = libraryItem;
        if (item.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, item.getId());
        }
        if (item.getMaterial() == null) {
            statement.a(2);
        } else {
            statement.a(2, item.getMaterial());
        }
        statement.a(3, item.getElastic());
        // elasticUnit is widened to long for binding; the value is unchanged.
        statement.a(4, (long) item.getElasticUnit());
        statement.a(5, item.getPoisson());
        statement.a(6, item.isCustom() ? 1 : 0);
    }
}
