/*
 * Holds a fixed list of English words and draws words from it at random, one at a time or as a set
 * of twenty distinct words. The single-word draw scales Math.random() up and takes the remainder
 * by the list size to get an index, then returns the word at that index. The twenty-word draw
 * calls the single-word draw repeatedly and uses a linear membership check to throw away words it
 * already holds. As a result, a draw of twenty has no duplicates but otherwise depends entirely on
 * the single-word draw. All methods read the one list field, so anything that replaces entries in
 * that list through the getter changes every later draw.
 */
package de.quarotro.braintraininggames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each instance carries its own copy of the word list and has no other state, so separate
 * instances draw independently. Every draw method reads the list, and none of them writes to it.
 */
public class Dictionary {
    /**
     * Arrays.asList returns a fixed-size list backed by an array, so add and remove throw
     * UnsupportedOperationException, while set is allowed. Entries keep their case, for example
     * "AM", "DNA" and "Bible". Because the duplicate check uses equals, a lowercase and an
     * uppercase spelling would count as different words. Both the random index and the twenty-word
     * draw rely on this list never being empty. The twenty-word draw also needs at least twenty
     * distinct entries.
     */
    private List<String> words = Arrays.asList(
            "ability", "able", "about", "above", "absence", "absolute", "absolutely", "absorb", "accept", "access", "accident", "accomplish", "according", "account",
            "achieve", "acknowledge", "acquire", "across", "action", "active", "activist", "actor", "actress", "actual", "administration", "admire", "admission",
            "adolescent", "advanced", "adventure", "advertising", "advise", "adviser", "advocate", "affair", "afford", "afraid", "African", "after", "again",
            "against", "age", "agenda", "agent", "aggressive", "agree", "agreement", "ahead", "aide", "aim", "air", "airline", "airport", "album", "all", "alliance",
            "allow", "along", "alternative", "although", "always", "AM", "amazing", "American", "among", "amount", "analysis", "ancient", "angry", "animal", "anniversary",
            "announce", "another", "answer", "anticipate", "any", "anybody", "anymore", "anyone", "anything", "anyway", "anywhere", "apart", "apartment", "apparent",
            "apparently", "appeal", "appear", "appearance", "appreciate", "approach", "appropriate", "approval", "approve", "approximately", "architect", "area", "argue",
            "argument", "arise", "arrange", "arrangement", "arrest", "arrival", "arrive", "artistic", "Asian", "aside", "ask", "asleep", "aspect", "assistance", "association",
            "assume", "assumption", "assure", "athlete", "athletic", "atmosphere", "attach", "attempt", "attend", "attention", "attitude", "attorney", "attract", "attractive",
            "attribute", "audience", "author", "authority", "auto", "available", "away", "baby", "back", "background", "bag", "bake", "balance", "ball", "band", "bank", "basic",
            "basically", "basis", "basket", "basketball", "bathroom", "battery", "battle", "be", "beach", "bean", "bear", "beat", "beautiful", "beauty", "because", "become",
            "bed", "bedroom", "beer", "before", "begin", "beginning", "behavior", "behind", "being", "belief", "believe", "bell", "belong", "below", "belt", "bench", "bend",
            "beneath", "benefit", "beside", "besides", "best", "bet", "better", "between", "beyond", "Bible", "big", "bike", "bill", "billion", "bind", "biological", "bird",
            "birth", "birthday", "bit", "blade", "blame", "blanket", "blind", "block", "blood", "blow", "blue", "board", "boat", "body", "bond", "bone", "book", "boom", "boot",
            "border", "born", "borrow", "boss", "both", "bother", "bottle", "bottom", "boundary", "bowl", "box", "boy", "boyfriend", "brain", "branch", "brand", "bread", "break",
            "breakfast", "breast", "breath", "brilliant", "bring", "British", "broad", "broken", "brother", "brown", "brush", "buck", "budget", "build", "building", "bullet",
            "bunch", "burn", "bury", "bus", "business", "busy", "but", "butter", "button", "buy", "buyer", "cabin", "cabinet", "cable", "cake", "calculate", "call", "camera",
            "camp", "campaign", "campus", "can", "Canadian", "candidate", "cap", "capability", "car", "carbon", "card", "care", "career", "careful", "carefully", "carrier",
            "carry", "case", "cash", "cat", "catch", "category", "Catholic", "cause", "ceiling", "celebrate", "celebration", "celebrity", "cell", "center", "central",
            "century", "CEO", "ceremony", "certain", "certainly", "chain", "chair", "chairman", "challenge", "chamber", "champion", "championship", "chance", "change",
            "changing", "chapter", "character", "characterize", "chart", "chase", "cheap", "cheese", "chef", "chemical", "chest", "chicken", "chief", "child", "childhood",
            "Chinese", "chip", "chocolate", "choice", "choose", "Christian", "Christmas", "church", "cigarette", "circle", "cite", "citizen", "city", "civil", "claim", "class",
            "classic", "classroom", "clinical", "clock", "close", "closely", "closer", "clothes", "clothing", "cloud", "club", "clue", "cluster", "coach", "coal", "coalition",
            "coast", "coat", "code", "coffee", "cognitive", "cold", "collapse", "colleague", "collection", "college", "colonial", "color", "column", "combination", "combine",
            "come", "comedy", "comfort", "comfortable", "command", "commander", "comment", "commercial", "commission", "commit", "commitment", "committee", "common",
            "communicate", "communication", "community", "company", "compare", "comparison", "compete", "competitor", "complain", "complete", "complex", "complicated", "component",
            "compose", "comprehensive", "computer", "concentrate", "concentration", "concept", "concern", "concerned", "concert", "conclude", "conclusion", "concrete", "condition",
            "conduct", "conference", "confidence", "confident", "confirm", "confront", "Congress", "congressional", "connect", "connection", "consciousness", "consensus", "consequence",
            "consistent", "constant", "constantly", "constitute", "constitutional", "construct", "construction", "consultant", "consume", "consumer", "consumption", "contact", "contain",
            "container", "contemporary", "content", "contest", "context", "continue", "continued", "contract", "contrast", "contribute", "contribution", "control", "controversial",
            "controversy", "convention", "conventional", "conversation", "convert", "conviction", "convince", "cook", "cookie", "cooking", "cool", "cooperation", "cop", "copy", "core",
            "corn", "corner", "corporate", "corporation", "correct", "correspondent", "craft", "crash", "cream", "create", "creation", "creative", "creature", "crop", "cross", "crowd",
            "crucial", "cultural", "culture", "cup", "curious", "current", "currently", "curriculum", "custom", "customer", "cut", "cycle", "dad", "daily", "daughter", "day", "dead", "dear",
            "death", "debate", "debt", "decade", "decide", "decision", "deck", "declare", "decline", "decrease", "deep", "deeply", "deer", "defeat", "defend", "defendant", "defense", "defensive",
            "deficit", "define", "definitely", "definition", "degree", "delay", "deliver", "delivery", "demand", "democracy", "Democrat", "democratic", "demonstrate", "demonstration", "deny",
            "department", "depend", "develop", "developing", "development", "device", "dialogue", "diet", "dig", "digital", "dimension", "dining", "dinner", "direct", "direction",
            "directly", "director", "dirt", "dirty", "disagree", "disappear", "discipline", "discourse", "discover", "discovery", "discussion", "distribute", "distribution", "district",
            "divide", "division", "DNA", "doctor", "document", "dog", "domestic", "dominant", "door", "double", "down", "downtown", "dozen", "draft", "drag", "dramatic", "dramatically",
            "draw", "drawing", "dream", "dress", "drink", "drive", "driver", "drop", "dry", "during", "dust", "duty", "each", "eastern", "easy", "eat", "economy", "edge",
            "editor", "educate", "education", "effective", "efficient", "effort", "egg", "eight", "either", "elderly", "elect", "election", "electric", "electricity", "electronic",
            "element", "elementary", "eliminate", "elite", "else", "elsewhere", "embrace", "emerge", "emergency", "enable", "encourage", "end", "enemy", "energy", "enforcement", "engage",
            "engine", "engineer", "engineering", "English", "enhance", "enjoy", "enormous", "enough", "ensure", "enter", "enterprise", "entertainment", "entire", "entirely", "entrance", "entry",
            "environment", "episode", "equal", "equipment", "escape", "especially", "essential", "establishment", "estate", "estimate", "ethics", "ethnic", "European", "evaluate",
            "evaluation", "even", "evening", "event", "eventually", "ever", "evidence", "evolution", "evolve", "exact", "exactly", "example", "executive", "exercise", "face",
            "facility", "fact", "factor", "factory", "faculty", "fair", "fairly", "fall", "false", "family", "famous", "fantasy", "farm", "farmer", "fashion", "fast", "fate",
            "father", "fault", "favor", "favorite", "fear", "feature", "federal", "feed", "feel", "feeling", "fellow", "female", "fence", "fewer", "fiber", "fiction", "fish",
            "fishing", "fit", "fitness", "five", "fix", "flag", "flame", "flat", "flavor", "flee", "flesh", "flight", "float", "floor", "flow", "flower", "fly", "focus", "folk",
            "force", "foreign", "forest", "forever", "forget", "form", "formal", "former", "formula", "forth", "fortune", "forward", "foundation", "fourth", "frame", "free", "freedom",
            "French", "frequency", "friend", "friendly", "friendship", "from", "front", "fruit", "fuel", "full", "fully", "furniture", "furthermore", "future", "gain", "galaxy", "gallery",
            "game", "gang", "garage", "garden", "gate", "gather", "generate", "generation", "genetic", "gentleman", "gently", "German", "giant", "gift", "gifted", "glass", "global",
            "God", "gold", "golden", "good", "government", "grade", "gradually", "graduate", "grain", "grand", "grandfather", "grandmother", "grant", "grave", "greatest", "green",
            "growth", "guarantee", "guard", "guess", "guest", "guide", "guideline", "guilty", "guy", "habit", "hair", "half", "hand", "handle", "hang", "happen", "happy", "hard", "hardly",
            "hat", "have", "he", "head", "headline", "health", "hear", "hearing", "help", "helpful", "her", "here", "hero", "herself", "highlight", "highly", "highway", "hill", "historian",
            "historic", "historical", "history", "hit", "hold", "holiday", "holy", "home", "homeless", "honest", "honey", "honor", "hope", "horizon", "horror", "horse", "hospital", "host", "hot",
            "hotel", "house", "household", "housing", "how", "however", "huge", "human", "humor", "hundred", "hungry", "hunter", "hunting", "importance", "impression", "impressive", "improve",
            "improvement", "incentive", "incident", "include", "including", "income", "incorporate", "increasing", "incredible", "indeed", "independent", "index", "Indian", "individual",
            "industrial", "infant", "information", "ingredient", "innocent", "inquiry", "insight", "inspire", "install", "instance", "instead", "institution", "institutional", "instruction",
            "instructor", "instrument", "insurance", "intellectual", "intelligence", "intend", "intense", "interesting", "interview", "into", "introduce", "invest", "investigate", "investigation",
            "investigator", "investment", "investor", "involve", "involvement", "Irish", "iron", "island", "issue", "Italian", "item", "itself", "jacket", "Japanese", "join", "joint", "joke",
            "journalist", "judgment", "juice", "junior", "just", "justice", "justify", "keep", "key", "kid", "kind", "king", "kitchen", "knee", "knife", "knock", "know", "knowledge", "label",
            "lack", "lady", "last", "late", "later", "Latin", "latter", "laugh", "launch", "law", "lawn", "lead", "leader", "leading", "leaf", "league", "leg", "legacy", "legal", "legend",
            "legislation", "legitimate", "lemon", "length", "less", "lesson", "letter", "level", "library", "license", "life", "lifestyle", "lifetime", "lift", "light", "like", "likely", "limit",
            "limitation", "limited", "line", "link", "lip", "list", "locate", "location", "lock", "long", "look", "loose", "lose", "loss", "lost", "lots", "loud", "love", "low", "lucky", "lunch",
            "lung", "machine", "mad", "magazine", "mail", "main", "mainly", "maintain", "maintenance", "major", "majority", "make", "maker", "mall", "man", "manage", "margin", "mark", "market",
            "marketing", "marriage", "married", "marry", "mask", "mass", "massive", "master", "match", "material", "math", "matter", "may", "maybe", "mayor", "meal", "mean", "meaning", "meanwhile",
            "measure", "measurement", "meat", "mechanism", "media", "medicine", "medium", "meet", "meeting", "member", "message", "metal", "meter", "method", "Mexican", "middle", "might", "milk",
            "million", "mind", "mine", "minister", "minor", "minority", "minute", "miracle", "mirror", "mission", "mixture", "mode", "model", "moderate", "modern", "modest", "mom", "moment", "money",
            "monitor", "month", "mood", "moon", "moral", "more", "motivation", "motor", "mount", "mountain", "mouse", "mouth", "move", "movement", "movie", "much", "multiple", "murder", "muscle", "museum",
            "music", "musical", "musician", "must", "mutual", "my", "myself", "mystery", "myth", "naked", "name", "nation", "national", "native", "natural", "naturally", "nature", "near", "nearby", "nearly",
            "necessarily", "necessary", "neck", "need", "negative", "negotiate", "negotiation", "neighbor", "neighborhood", "neither", "nerve", "next", "nomination", "none", "nonetheless",
            "nor", "normal", "normally", "north", "note", "nothing", "now", "nowhere", "number", "numerous", "nurse", "object", "objective", "observation", "observe", "observer", "obvious",
            "obviously", "occasion", "occupation", "occupy", "occur", "ocean", "odd", "odds", "offer", "office", "officer", "often", "oil", "okay", "old", "Olympic", "once", "opinion", "opponent",
            "opportunity", "opposition", "option", "orange", "order", "ordinary", "organic", "organization", "organize", "orientation", "origin", "original", "originally", "other", "others",
            "otherwise", "ought", "ourselves", "outcome", "outside", "over", "overall", "overcome", "overlook", "pace", "pack", "package", "page", "paint", "painter", "park", "parking",
            "particularly", "partly", "partnership", "party", "pass", "passage", "passenger", "passion", "past", "patch", "path", "patient", "pattern", "pause", "payment", "PC", "peace", "peak",
            "peer", "penalty", "people", "pepper", "per", "perceive", "percentage", "perception", "perfect", "perfectly", "perform", "performance", "perhaps", "personally", "personnel", "perspective",
            "persuade", "phase", "phenomenon", "philosophy", "phone", "photo", "pick", "picture", "piece", "pile", "pilot", "pipe", "plan", "plane", "planet", "plant", "plate", "platform", "play", "player",
            "please", "pleasure", "plenty", "plot", "plus", "PM", "pocket", "poem", "poet", "poetry", "portrait", "portray", "pose", "position", "positive", "possess", "possibility", "possible", "possibly",
            "post", "pot", "potato", "potential", "potentially", "poverty", "powder", "power", "powerful", "practical", "practice", "pray", "prayer", "precisely", "predict", "prefer", "preference", "pregnancy",
            "pregnant", "preparation", "prepare", "prescription", "presence", "present", "presentation", "preserve", "president", "proposed", "prospect", "protect", "protection", "protein", "protest", "prove",
            "provider", "province", "provision", "public", "publication", "publicly", "publish", "publisher", "pull", "purchase", "pure", "purpose", "pursue", "push", "put", "qualify", "quality", "quarter", "quarterback",
            "question", "quick", "quickly", "quiet", "quietly", "quit", "quite", "quote", "racial", "radical", "radio", "rail", "rain", "raise", "range", "rank", "rapid", "rapidly", "rare", "rarely",
            "rate", "rather", "rating", "ready", "real", "reality", "realize", "really", "reason", "reasonable", "recall", "receive", "recruit", "reduce", "reduction", "refer", "reference", "reflection",
            "reform", "refuse", "regard", "regarding", "regime", "region", "regional", "register", "regular", "regularly", "regulate", "regulation", "reinforce", "reject", "relation", "release", "relevant", "relief",
            "rely", "remain", "remarkable", "remember", "repeat", "replace", "reply", "report", "represent", "representation", "Republican", "reputation", "request", "require", "requirement", "research", "researcher",
            "resemble", "reservation", "resident", "resist", "resistance", "resolution", "resolve", "resort", "resource", "respect", "result", "retain", "retire", "retirement", "return", "reveal", "revenue",
            "review", "revolution", "rhythm", "rice", "rich", "ride", "rifle", "right", "ring", "rise", "risk", "river", "road", "rock", "role", "roll", "romantic", "roof", "room", "root", "rose", "round", "route",
            "routine", "row", "rule", "run", "running", "rush", "Russian", "sacred", "safe", "safety", "sake", "salad", "salary", "sale", "sales", "salt", "same", "sample", "sanction", "sand", "satellite", "satisfy",
            "save", "scale", "scenario", "scene", "schedule", "scheme", "scholar", "scholarship", "school", "science", "scientific", "scientist", "scope", "score", "screen", "script", "sea", "search", "season", "secure",
            "security", "seek", "segment", "sell", "Senate", "senator", "send", "senior", "sense", "serious", "seriously", "serve", "service", "session", "shadow", "shake", "shall", "shape", "share", "sharp", "she",
            "sheet", "shelf", "shell", "shelter", "shift", "shine", "short", "shortly", "shot", "should", "shoulder", "shout", "show", "shower", "shrug", "shut", "side", "sigh", "signal", "silence", "silent", "silver",
            "similar", "similarly", "simple", "site", "situation", "size", "skill", "skin", "sky", "sleep", "slice", "slide", "slight", "slow", "slowly", "smart", "smile", "smoke", "smooth", "snap", "snow", "soccer",
            "social", "society", "soft", "software", "soil", "solar", "soldier", "solid", "solution", "solve", "some", "somebody", "somehow", "someone", "something", "sometimes", "somewhat", "somewhere", "song", "soon",
            "sort", "soul", "sound", "soup", "source", "south", "southern", "space", "Spanish", "speak", "speaker", "special", "species", "specifically", "spend", "spending", "spin", "spirit", "spiritual", "split",
            "stable", "staff", "stair", "stand", "standard", "star", "stare", "start", "state", "steel", "step", "stick", "still", "stock", "stomach", "stone", "stop", "store", "story", "straight", "strange",
            "stranger", "strategic", "strategy", "stream", "street", "strength", "strengthen", "stress", "stretch", "strike", "string", "strip", "strong", "strongly", "structure", "student", "studio", "study",
            "stuff", "success", "successful", "successfully", "such", "sudden", "sue", "suffer", "sufficient", "sugar", "suggest", "suggestion", "suit", "summer", "summit", "sun", "super", "supply", "support", "supporter",
            "suppose", "supposed", "sure", "surely", "surface", "surgery", "surprise", "surprised", "survive", "symbol", "symptom", "system", "table", "tablespoon", "tactic", "tail", "take", "talent", "tank", "tap", "tape",
            "task", "taste", "tea", "teach", "teacher", "teaching", "team", "tear", "teaspoon", "technical", "technology", "teen", "teenager", "telephone", "telescope", "temperature", "temporary", "tend", "tendency",
            "tennis", "tension", "tent", "term", "terms", "the", "theater", "their", "them", "theme", "themselves", "then", "theory", "there", "therefore", "they", "thin", "thinking", "third", "thirty", "those",
            "though", "thought", "thousand", "threat", "threaten", "three", "throat", "through", "throughout", "throw", "thus", "together", "tomato", "tomorrow", "tone", "tonight", "tool", "tooth", "topic", "total",
            "totally", "tough", "tour", "tourist", "tournament", "toward", "towards", "town", "trace", "track", "trade", "tradition", "traffic", "trail", "train", "training", "transfer", "transform", "transformation",
            "transition", "translate", "transportation", "travel", "treat", "treatment", "treaty", "tree", "tremendous", "trend", "trial", "TV", "twelve", "twenty", "twice", "twin", "type", "typical", "typically",
            "ultimate", "ultimately", "unable", "uncle", "under", "undergo", "understand", "understanding", "unfortunately", "uniform", "union", "unique", "unit", "United", "universal", "universe",
            "university", "unless", "utility", "vacation", "valley", "value", "variable", "variation", "variety", "various", "vary", "vast", "vegetable", "vehicle", "venture", "version",
            "versus", "very", "veteran", "victory", "video", "visual", "vital", "voice", "volume", "volunteer", "vote", "voter", "vulnerable", "wait", "wake", "walk", "wall", "wander",
            "want", "warm", "warn", "wash", "waste", "watch", "water", "wave", "wealth", "wealthy", "weapon", "wear", "weather", "wedding", "week", "weekend", "weekly", "weigh",
            "weight", "welcome", "whenever", "where", "whisper", "white", "whose", "widely", "wife", "window", "wine", "winner", "winter", "work", "worker", "working", "works",
            "workshop", "world", "worth", "would", "wound", "write", "writer", "writing", "wrong", "yard", "yeah", "year", "yell", "yellow", "yes", "yesterday", "yet", "yield",
            "you", "young", "your", "yours", "yourself", "zone");

    /**
     * Returns the field itself rather than a new list, so the caller sees exactly the words the
     * draws use. A call to set on the returned list replaces a word for all later draws on this
     * instance, while add or remove throws because the list has a fixed size.
     */
    public List<String> getAllWords(){
        // No copy is made here, so the caller and this instance share the same list object.
        return words;
    }
    /**
     * Builds a list of twenty distinct words by drawing single words and rejecting any word that
     * is already collected. The result is a new ArrayList on every call, so the caller owns it and
     * may change it freely. The method returns only when twenty distinct words have been found. If
     * the list held fewer than twenty distinct entries, the retry step would repeat forever.
     */
    public List<String> giveRandomTwenty(){
        // This new, growable list is what the method returns. It starts empty and gains one word
        // per accepted draw.
        List<String> twentyRandomWords = new ArrayList<String>();
        // The first draw cannot collide with anything, so it is added without the duplicate check.
        // That is why the loop below runs nineteen rounds rather than twenty.
        twentyRandomWords.add(giveRandomOne());
        // The counter runs from 19 down to 1, which is nineteen accepted rounds. Together with the
        // first word that gives twenty words in total. Counting down has no other effect, because
        // i is never used as an index.
        for (int i=19;i>=1;i--){
            // Each round makes a fresh draw with the same scaled-remainder method, so a word seen
            // earlier can come up again and has to be checked.
            String s = giveRandomOne();
            // Only words not already in the result are accepted, so the result never holds the
            // same string twice. For example, if "book" is already collected and "book" is drawn
            // again, the check returns true and the else branch runs.
            if (!checkIfDouble(twentyRandomWords, s)){
                // Accepting a word is the only thing that makes the list grow. The size is
                // therefore one more than the number of rounds that have been accepted so far.
                twentyRandomWords.add(s);
            } else {
                // duplicate drawn: repeat this round
                i = i+1;
            }
        }
        // At this point the list holds exactly twenty strings, each taken from the word list.
        // Their order is the order in which they were drawn.
        return twentyRandomWords;
    }



    /**
     * Tests whether s is already in list, comparing with equals and so matching case exactly. An
     * empty list returns false straight away. A null s gives false because equals(null) is false,
     * although draws from the word list never produce null. The scan is linear, so checking a list
     * of twenty words costs up to twenty comparisons per draw.
     */
    private boolean checkIfDouble(List<String> list, String s) {
        // The loop goes through the entries in order and stops at the first match. For this reason
        // a word near the front of the collected list is found after fewer comparisons.
        for (String entry : list){
            // The call is entry.equals(s) and not s.equals(entry). Because every entry comes from
            // the word list and is never null, the call cannot throw a NullPointerException.
            if (entry.equals(s)){
                // One match is enough to reject the word. The caller only needs to know whether
                // the word is present, not how many times it appears.
                return true;
            }
        }
        // Reaching this line means no entry matched, and that includes the case of an empty list.
        return false;
    }

    /**
     * Maps Math.random() onto a list index by scaling and then taking a remainder. The result is
     * always below size, so the index stays inside the list and every word can be drawn.
     */
    public String giveRandomOne(){
        // random index in [0, size)
        double help = Math.random()*100000;
        // The divisor is the list size. With one word every remainder is below 1.0, so that case
        // returns the only word.
        double help2 = words.size();
        // Worked example: if Math.random() returns 0.123456, help is 12345.6. With a list of 1000
        // words the divisor is 1000.0, and 12345.6 % 1000.0 = 345.6. Because help is never
        // negative, the remainder stays between 0 inclusive and the divisor exclusive.
        help = help % help2;

        // The cast to int truncates toward zero, so the value 345.6 from the worked example above
        // becomes index 345. Since help is at least 0 and below the list size, the index is always
        // valid and this call never throws IndexOutOfBoundsException for a non-empty list. If the
        // list were empty, the remainder by 0.0 would be NaN, the cast would give 0, and get(0)
        // would throw.
        return words.get((int)help);
    }

}
