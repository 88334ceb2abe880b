/*
 * Supplies the app's catalogue of theory articles from Android resources and, on request, loads
 * one article's HTML page with the current theme colours filled in. getTheories builds the full
 * list of titled entries, each tagged with a page key. getTheory looks that key up in a freshly
 * built list and attaches the text returned by readRawTextFile, which opens the raw resource of
 * the same name and substitutes the stylesheet and colour placeholders. Between calls the class
 * keeps only the Application and one description string read at construction; every other value is
 * read from resources again on each call.
 */
package ego.emy.eyegym.feature.data.repository

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DisabledVisible
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.PlaylistAddCheck
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.model.TheoryArticle
import ego.emy.eyegym.feature.domain.repository.Colors
import ego.emy.eyegym.feature.domain.repository.TheoryRepository

/**
 * Every title, description, raw page and resource identifier is resolved through the injected
 * Application, so the methods need nothing but this context and the caller's Colors.
 */
class TheoryRepositoryImpl(
    val context: Application
) : TheoryRepository {
 /**
  * Read once when the repository is created, whereas the titles and the disease, exercise, test
  * and massage descriptions are fetched again on every getTheories call. This text therefore keeps
  * the configuration that was active at construction, while the others follow the configuration at
  * call time.
  */
 private val description = context.resources.getString(R.string.theory)
    /**
     * Returns a new list on each call, with 74 entries and 111 getString lookups (74 titles plus
     * 37 per-entry descriptions). Callers that need the list repeatedly pay that cost every time,
     * and getTheory calls this method as well.
     */
    override fun getTheories(): List<TheoryArticle> {
        // The page key is the title resource number minus one, for example R.string.t34 pairs with
        // "t33". Entries 1–33 use the shared description, 34–44 use the disease text with
        // DisabledVisible, 45–59 use exercises with FitnessCenter, and 60–66 use test with
        // PlaylistAddCheck. Entries 67–70 use massage, 71–74 return to the shared description, and
        // these last eight pass no icon, so they take whatever TheoryArticle declares by default.
        // Keys must stay unique and must match raw resource names, because getTheory returns the
        // first match and readRawTextFile opens the file with that name.
        return listOf(
            TheoryArticle(context.getString(R.string.t1), description, "t0"),
            TheoryArticle(context.getString(R.string.t2), description, "t1"),
            TheoryArticle(context.getString(R.string.t3), description, "t2"),
            TheoryArticle(context.getString(R.string.t4), description, "t3"),
            TheoryArticle(context.getString(R.string.t5), description, "t4"),
            TheoryArticle(context.getString(R.string.t6), description, "t5"),
            TheoryArticle(context.getString(R.string.t7), description, "t6"),
            TheoryArticle(context.getString(R.string.t8), description, "t7"),
            TheoryArticle(context.getString(R.string.t9), description, "t8"),
            TheoryArticle(context.getString(R.string.t10), description, "t9"),
            TheoryArticle(context.getString(R.string.t11), description, "t10"),
            TheoryArticle(context.getString(R.string.t12), description, "t11"),
            TheoryArticle(context.getString(R.string.t13), description, "t12"),
            TheoryArticle(context.getString(R.string.t14), description, "t13"),
            TheoryArticle(context.getString(R.string.t15), description, "t14"),
            TheoryArticle(context.getString(R.string.t16), description, "t15"),
            TheoryArticle(context.getString(R.string.t17), description, "t16"),
            TheoryArticle(context.getString(R.string.t18), description, "t17"),
            TheoryArticle(context.getString(R.string.t19), description, "t18"),
            TheoryArticle(context.getString(R.string.t20), description, "t19"),
            TheoryArticle(context.getString(R.string.t21), description, "t20"),
            TheoryArticle(context.getString(R.string.t22), description, "t21"),
            TheoryArticle(context.getString(R.string.t23), description, "t22"),
            TheoryArticle(context.getString(R.string.t24), description, "t23"),
            TheoryArticle(context.getString(R.string.t25), description, "t24"),
            TheoryArticle(context.getString(R.string.t26), description, "t25"),
            TheoryArticle(context.getString(R.string.t27), description, "t26"),
            TheoryArticle(context.getString(R.string.t28), description, "t27"),
            TheoryArticle(context.getString(R.string.t29), description, "t28"),
            TheoryArticle(context.getString(R.string.t30), description, "t29"),
            TheoryArticle(context.getString(R.string.t31), description, "t30"),
            TheoryArticle(context.getString(R.string.t32), description, "t31"),
            TheoryArticle(context.getString(R.string.t33), description, "t32"),

//            diseases
            TheoryArticle(
                context.getString(R.string.t34),
                context.getString(R.string.disease),
                "t33",
                Icons.Default.DisabledVisible
            ),
            TheoryArticle(
                context.getString(R.string.t35),
                context.getString(R.string.disease),
                "t34",
                Icons.Default.DisabledVisible
            ),
            TheoryArticle(
                context.getString(R.string.t36),
                context.getString(R.string.disease),
                "t35",
                Icons.Default.DisabledVisible
            ),
            TheoryArticle(
                context.getString(R.string.t37),
                context.getString( R.string.disease),
                "t36",
                Icons.Default.DisabledVisible
            ),
            TheoryArticle(
                context.getString(R.string.t38),
                context.getString( R.string.disease),
                "t37",
                Icons.Default.DisabledVisible
            ),
            TheoryArticle(
                context.getString(R.string.t39),
                context.getString( R.string.disease),
                "t38",
                Icons.Default.DisabledVisible
            ),
            TheoryArticle(
                context.getString(R.string.t40),
                context.getString( R.string.disease),
                "t39",
                Icons.Default.DisabledVisible
            ),
            TheoryArticle(
                context.getString(R.string.t41),
                context.getString( R.string.disease),
                "t40",
                Icons.Default.DisabledVisible
            ),
            TheoryArticle(
                context.getString(R.string.t42),
                context.getString( R.string.disease),
                "t41",
                Icons.Default.DisabledVisible
            ),
            TheoryArticle(
                context.getString(R.string.t43),
                context.getString( R.string.disease),
                "t42",
                Icons.Default.DisabledVisible
            ),
            TheoryArticle(
                context.getString(R.string.t44),
                context.getString( R.string.disease),
                "t43",
                Icons.Default.DisabledVisible
            ),

//          exercises
            TheoryArticle(
                context.getString(R.string.t45),
                context.getString( R.string.exercises),
                "t44",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t46),
                context.getString( R.string.exercises),
                "t45",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t47),
                context.getString( R.string.exercises),
                "t46",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t48),
                context.getString( R.string.exercises),
                "t47",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t49),
                context.getString( R.string.exercises),
                "t48",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t50),
                context.getString( R.string.exercises),
                "t49",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t51),
                context.getString( R.string.exercises),
                "t50",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t52),
                context.getString( R.string.exercises),
                "t51",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t53),
                context.getString( R.string.exercises),
                "t52",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t54),
                context.getString( R.string.exercises),
                "t53",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t55),
                context.getString( R.string.exercises),
                "t54",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t56),
                context.getString( R.string.exercises),
                "t55",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t57),
                context.getString( R.string.exercises),
                "t56",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t58),
                context.getString( R.string.exercises),
                "t57",
                Icons.Default.FitnessCenter
            ),
            TheoryArticle(
                context.getString(R.string.t59),
                context.getString( R.string.exercises),
                "t58",
                Icons.Default.FitnessCenter
            ),
//            tests
            TheoryArticle(
                context.getString(R.string.t60),
                context.getString(R.string.test),
                "t59",
                Icons.Default.PlaylistAddCheck
            ),
            TheoryArticle(
                context.getString(R.string.t61),
                context.getString(R.string.test),
                "t60",
                Icons.Default.PlaylistAddCheck
            ),
            TheoryArticle(
                context.getString(R.string.t62),
                context.getString(R.string.test),
                "t61",
                Icons.Default.PlaylistAddCheck
            ),
            TheoryArticle(
                context.getString(R.string.t63),
                context.getString(R.string.test),
                "t62",
                Icons.Default.PlaylistAddCheck
            ),
            TheoryArticle(
                context.getString(R.string.t64),
                context.getString(R.string.test),
                "t63",
                Icons.Default.PlaylistAddCheck
            ),
            TheoryArticle(
                context.getString(R.string.t65),
                context.getString(R.string.test),
                "t64",
                Icons.Default.PlaylistAddCheck
            ),
            TheoryArticle(
                context.getString(R.string.t66),
                context.getString(R.string.test),
                "t65",
                Icons.Default.PlaylistAddCheck
            ),
            TheoryArticle(
                context.getString(R.string.t67),
                context.getString(R.string.massage),
                "t66"
            ),
            TheoryArticle(
                context.getString(R.string.t68),
                context.getString(R.string.massage),
                "t67"
            ),
            TheoryArticle(
                context.getString(R.string.t69),
                context.getString(R.string.massage),
                "t68"
            ),
            TheoryArticle(
                context.getString(R.string.t70),
                context.getString(R.string.massage),
                "t69"
            ),
            TheoryArticle(
                context.getString(R.string.t71),
                description,
                "t70"
            ),
            TheoryArticle(
                context.getString(R.string.t72),
                description,
                "t71"
            ),
            TheoryArticle(
                context.getString(R.string.t73),
                description,
                "t72"
            ),
            TheoryArticle(
                context.getString(R.string.t74),
                description,
                "t73"
            )
        )
    }

    /**
     * Returns a copy of the catalogue entry with article filled in from the raw page. The file
     * read runs on whatever dispatcher the caller uses, because nothing here switches context.
     */
    override suspend fun getTheory(page: String, colors: Colors): TheoryArticle {
        // Rebuilds the whole catalogue to find a single entry. first throws NoSuchElementException
        // when no entry carries the given page, and that happens before any raw file is opened, so
        // an unknown key never reaches readRawTextFile.
        return getTheories().first {
            // Exact, case-sensitive string equality, so "T5" or "t05" matches nothing, while "t5"
            // selects the entry titled R.string.t6.
            it.page==page
        }.copy(
            article = readRawTextFile(page, colors))
    }

    // Loads the raw HTML page and fills in the stylesheet and theme colour placeholders
    private fun readRawTextFile(page: String, colors: Colors): String {
        // getIdentifier looks up the page name at runtime among the "raw" resources of the given
        // package. It returns 0 when no such resource exists, and openRawResource then throws
        // Resources.NotFoundException. For example, page "t12" needs a raw file named t12 to be
        // present in that package.
        return context.resources.openRawResource(context.resources.getIdentifier(
            page, "raw", "ego.emy.eyegym"
        )).bufferedReader().use {
            // The whole page is read into one string, and use closes the reader even if reading or
            // a replacement throws. Each replace swaps every occurrence, so any text "style.css"
            // in the page becomes the html_style_css string. Each colour loses its first two
            // characters and gains a leading "#", so a value "FF112233" becomes "#112233", and a
            // value shorter than two characters throws StringIndexOutOfBoundsException. The
            // backslashes stop Kotlin treating $primary as a template. "$primary" cannot match
            // inside "$onPrimary" because the dollar sign must sit directly before lowercase
            // "primary", and the same holds for the background pair, so these four replacements
            // can run in any order.
            it.readText().replace("style.css",
                context.getString(R.string.html_style_css))
                .replace("\$primary",
                    "#"+colors.primary.substring(2))
                .replace("\$onPrimary",
                    "#"+colors.onPrimary.substring(2))
                .replace("\$background",
                    "#"+colors.background.substring(2))
                .replace("\$onBackground",
                    "#"+colors.onBackground.substring(2))
        }
    }
}
