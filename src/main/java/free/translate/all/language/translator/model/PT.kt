package free.translate.all.language.translator.model

// A corner of the backdrop that TextRecognitionActivity draws behind recognised lines.
class PT {
    var x: Int = 0
    var y: Int = 0
}
