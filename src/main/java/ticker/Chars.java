/*
 * Holds the bitmap glyphs that Ticker.assembleString looks up, one per character, to build the six
 * text rows that LEDRenderer scrolls. Each glyph is a six-element array with one string per dot
 * row from top to bottom. In each string 'X' marks a lit dot and any other character an unlit one.
 * Glyph widths run from one to six columns, so text is set proportionally, and assembleString adds
 * a single blank column after every glyph.
 */
package ticker;

/**
 * Every array must keep exactly six strings, because assembleString indexes rows 0 to 5 of each
 * glyph and LEDRenderer reads six rows; a shorter array throws ArrayIndexOutOfBoundsException as
 * soon as that character appears in a label. All strings within one array must also share one
 * length. The rows of consecutive glyphs are concatenated independently, so a row longer or
 * shorter than its siblings shifts every later glyph on that row only.
 */
class Chars {

    /**
     * Five columns wide, like the other letters. A label "AB" is assembled row by row as A[i] + "
     * " + B[i] + " " + space[i] + " ", the last pair coming from the space setLabel appends, so
     * each row is 5+1+5+1+5+1 = 18 columns.
     */
    static String[] A = {"  X  ",
                         " X X ",
                         "X   X",
                         "XXXXX",
                         "X   X",
                         "X   X"};

    /**
     * The arrays are static and not final, so every Ticker shares them. A change to an entry
     * affects labels assembled afterwards but not rows already built, because assembleString
     * copies the row text into new strings.
     */
    static String[] B = {"XXXX ",
                         "X   X",
                         "XXXX ",
                         "X   X",
                         "X   X",
                         "XXXX "};

    static String[] C = {"  XX ",
                         " X  X",
                         "X    ",
                         "X    ",
                         " X  X",
                         "  XX "};

    static String[] D = {"XXXX ",
                         "X   X",
                         "X   X",
                         "X   X",
                         "X   X",
                         "XXXX "};

    static String[] E = {"XXXXX",
                         "X    ",
                         "XXXXX",
                         "X    ",
                         "X    ",
                         "XXXXX"};

    static String[] F = {"XXXXX",
                         "X    ",
                         "XXXXX",
                         "X    ",
                         "X    ",
                         "X    "};

    static String[] G = {" XXX ",
                         "X   X",
                         "X    ",
                         "X  XX",
                         "X   X",
                         " XXX "};

    static String[] H = {"X   X",
                         "X   X",
                         "XXXXX",
                         "X   X",
                         "X   X",
                         "X   X"};

    static String[] I = {"XXXXX",
                         "  X  ",
                         "  X  ",
                         "  X  ",
                         "  X  ",
                         "XXXXX"};

    static String[] J = {"XXXXX",
                         "  X  ",
                         "  X  ",
                         "  X  ",
                         "X X  ",
                         "XXX  "};

    static String[] K = {"X  X ",
                         "X X  ",
                         "XX   ",
                         "X X  ",
                         "X  X ",
                         "X   X"};

    static String[] L = {"X    ",
                         "X    ",
                         "X    ",
                         "X    ",
                         "X    ",
                         "XXXXX"};

    static String[] M = {" XXX ",
                         "X X X",
                         "X X X",
                         "X X X",
                         "X X X",
                         "X X X"};

    static String[] N = {"XX  X",
                         "XX  X",
                         "X X X",
                         "X X X",
                         "X XXX",
                         "X  XX"};

    static String[] O = {" XXX ",
                         "X   X",
                         "X   X",
                         "X   X",
                         "X   X",
                         " XXX "};

    static String[] P = {"XXXX ",
                         "X   X",
                         "XXXX ",
                         "X    ",
                         "X    ",
                         "X    "};

    static String[] Q = {" XXX ",
                         "X   X",
                         "X   X",
                         "X X X",
                         "X  XX",
                         " XX X"};

    static String[] R = {"XXXX ",
                         "X   X",
                         "XXXX ",
                         "X X  ",
                         "X  X ",
                         "X   X"};

    static String[] S = {" XXXX",
                         "X    ",
                         " XXX ",
                         "    X",
                         "    X",
                         "XXXX "};

    static String[] T = {"XXXXX",
                         "  X  ",
                         "  X  ",
                         "  X  ",
                         "  X  ",
                         "  X  "};

    static String[] U = {"X   X",
                         "X   X",
                         "X   X",
                         "X   X",
                         "X   X",
                         " XXX "};

    static String[] V = {"X   X",
                         "X   X",
                         "X   X",
                         "X   X",
                         " X X ",
                         "  X  "};

    static String[] W = {"X   X",
                         "X X X",
                         "X X X",
                         "X X X",
                         "X X X",
                         " XXX "};

    static String[] X = {"X   X",
                         " X X ",
                         "  X  ",
                         " X X ",
                         " X X ",
                         "X   X"};

    static String[] Y = {"X   X",
                         "X   X",
                         " XXX ",
                         "  X  ",
                         "  X  ",
                         "  X  "};

    /**
     * Only upper-case letters have glyphs; Ticker.setLabel upper-cases the label before assembly,
     * so lower-case input reaches these same arrays.
     */
    static String[] Z = {"XXXXX",
                         "   X ",
                         "  X  ",
                         "  X  ",
                         " X   ",
                         "XXXXX"};

    /**
     * The digit glyphs are named by word, and assembleString maps '0' through '9' to zero, one and
     * so on up to nine. Like the letters they are five columns wide.
     */
    static String[] one = {" XX  ",
                           "  X  ",
                           "  X  ",
                           "  X  ",
                           "  X  ",
                           " XXX "};

    static String[] two = {" XXX ",
                           "X   X",
                           "   X ",
                           "  X  ",
                           " X   ",
                           "XXXXX"};

    static String[] three = {"XXXX ",
                             "    X",
                             "XXXX ",
                             "    X",
                             "    X",
                             "XXXX "};

    static String[] four = {"  XX ",
                            " X X ",
                            "X  X ",
                            "XXXXX",
                            "   X ",
                            "   X "};

    static String[] five = {"XXXXX",
                            "X    ",
                            "X XX ",
                            "XX  X",
                            "    X",
                            "XXXXX"};

    static String[] six = {" XXX ",
                           "X    ",
                           "XXXX ",
                           "X   X",
                           "X   X",
                           " XXXX"};

    static String[] seven = {"XXXXX",
                             "    X",
                             "   X ",
                             "  X  ",
                             "  X  ",
                             "  X  "};

    static String[] eight = {" XXX ",
                             "X   X",
                             " XXX ",
                             "X   X",
                             "X   X",
                             " XXX "};

    static String[] nine = {" XXX ",
                            "X   X",
                            " XXXX",
                            "    X",
                            "X   X",
                            " XXX "};


    static String[] zero = {" XXX ",
                            "X  XX",
                            "X X X",
                            "X X X",
                            "XX  X",
                            " XXX "};

    /**
     * Punctuation glyphs are only as wide as their marks. fullstop takes two columns, so with the
     * gap a '.' advances the text by three columns where a letter advances six.
     */
    static String[] fullstop = {"  ",
                                "  ",
                                "  ",
                                "  ",
                                "XX",
                                "XX"};

    static String[] comma = {"  ",
                             "  ",
                             "  ",
                             "  ",
                             " X",
                             "X "};

    /**
     * The apostrophe and the exclamation mark are the narrowest glyphs, one column each. A
     * one-character string per row is enough, because the renderer looks only at row length and
     * the 'X' test.
     */
    static String[] apostrophe = {"X",
                                  "X",
                                  " ",
                                  " ",
                                  " ",
                                  " "};

    static String[] question = {" XXX ",
                                "X   X",
                                "   X ",
                                "  X  ",
                                "     ",
                                "  X  "};

    static String[] exclamation = {"X",
                                   "X",
                                   "X",
                                   "X",
                                   " ",
                                   "X"};

    /**
     * Three columns wide, and matched by the '-' case.
     */
    static String[] dash = {"   ",
                            "   ",
                            "XXX",
                            "   ",
                            "   ",
                            "   "};

    /**
     * slashUp is matched by the '/' case and slashDown by the '\\' case in assembleString.
     */
    static String[] slashUp = {"    X",
                               "   X ",
                               "  X  ",
                               "  X  ",
                               " X   ",
                               "X    "};

    static String[] slashDown = {"X    ",
                                 " X   ",
                                 "  X  ",
                                 "  X  ",
                                 "   X ",
                                 "    X"};

    /**
     * Four columns wide, lighting only the bottom row. Because of the one-column gap added after
     * each glyph, a run of underscores shows as separate four-dot segments rather than one
     * continuous line.
     */
    static String[] underscore = {"    ",
                                  "    ",
                                  "    ",
                                  "    ",
                                  "    ",
                                  "XXXX"};

    static String[] at = {" XXX ",
                          "X   X",
                          "X XXX",
                          "X XXX",
                          "X    ",
                          " XXXX"};

    static String[] dollar = {"XXXXX",
                              "X X  ",
                              "XXXXX",
                              "  X X",
                              "XXXXX",
                              "  X  "};

    /**
     * Six columns wide, the widest glyph. The renderer handles any row length, so a wider glyph
     * needs no change elsewhere.
     */
    static String[] hash = {"  X  X",
                            "XXXXXX",
                            " X  X ",
                            "XXXXXX",
                            " X  X ",
                            "X  X  "};

    /**
     * The two parentheses are two columns wide and are mirror images of each other, row by row.
     */
    static String[] openParen = {" X",
                                 "X ",
                                 "X ",
                                 "X ",
                                 "X ",
                                 " X"};

    static String[] closeParen = {"X ",
                                  " X",
                                  " X",
                                  " X",
                                  " X",
                                  "X "};

    /**
     * Three columns wide with both dots in the middle column, leaving a blank column on each side
     * before the inter-character gap.
     */
    static String[] colon = {"   ",
                             "   ",
                             " X ",
                             "   ",
                             "   ",
                             " X "};

    /**
     * All blank at letter width, so a ' ' advances six columns including its gap. Between the end
     * of a label and its next repeat there are therefore at least seven blank columns: the last
     * glyph's gap, these five, and this glyph's gap.
     */
    static String[] space = {"     ",
			     "     ",
			     "     ",
			     "     ",
			     "     ",
			     "     "};

    static String[] pound = {"  XX ",
                             " X  X",
                             " X   ",
                             "XXXX ",
                             " X   ",
                             "XXXXX"};
    }
