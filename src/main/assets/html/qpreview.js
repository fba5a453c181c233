/*
 * Shared by previewQuestion.html, SinglePreviewQuestion.html and wrongQuestion.html: draws one
 * ZJY question (stem, options, sub-questions, answers, score, analysis) from the JSON its screen
 * hands over through the bridge object "stu". Stems, options and answers are HTML as given.
 * Option lists come from dataJson ([{SortOrder, Content, IsAnswer}]); choice answers are lists of
 * 0-based option indexes ("0,2"), true/false answers "1" (正确) or "0" (错误), fill-in answers a
 * JSON array of {Content}.
 */
var QP_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
var QP_TYPES = {1: "单选题", 2: "多选题", 3: "判断题", 4: "客观填空题", 5: "主观填空题", 6: "问答题",
    7: "匹配题", 8: "阅读理解", 9: "完形填空", 10: "文件作答题", 11: "视听题"};

function qpFirst() {
    for (var i = 0; i < arguments.length; i++) {
        if (arguments[i] !== undefined && arguments[i] !== null && arguments[i] !== "") return arguments[i];
    }
    return null;
}

/** A JSON string or an array as an array; anything else as []. */
function qpList(value) {
    if (Array.isArray(value)) return value;
    if (typeof value !== "string" || value === "") return [];
    try {
        var list = JSON.parse(value);
        return Array.isArray(list) ? list : [];
    } catch (e) {
        return [];
    }
}

function qpIsRight(option) {
    return option.IsAnswer === true || option.IsAnswer === "true" || option.IsAnswer === 1 || option.IsAnswer === "1";
}

/** The options of a choice, true/false or matching question; [] for the other types. */
function qpOptions(type, dataJson) {
    var list = qpList(dataJson);
    if (type == 3 && list.length === 0) return [{Content: "正确"}, {Content: "错误"}];
    if (type == 1 || type == 2 || type == 3 || type == 7) return list;
    return [];
}

/** An answer as the page shows it, or null when there is none. */
function qpAnswer(type, value) {
    if (value === undefined || value === null || value === "" || value === "undefined") return null;
    value = String(value);
    if (type == 3 && (value === "1" || value === "0" || value === "true" || value === "false")) {
        return value === "1" || value === "true" ? "正确" : "错误";
    }
    if ((type == 1 || type == 2) && /^\d+(,\d+)*$/.test(value)) {
        return value.split(",").map(function (i) {
            return QP_LETTERS.charAt(i);
        }).join(",");
    }
    if (value.charAt(0) === "[") {
        var blanks = qpList(value);
        if (blanks.length > 0) {
            return blanks.map(function (b, i) {
                return "第" + (i + 1) + "空：" + qpFirst(b.Content, b.content, "");
            }).join("<br>");
        }
    }
    return value;
}

/** The options an answer picks: 0-based indexes for choices, 0 (正确) or 1 (错误) for true/false. */
function qpIndexes(type, value) {
    if (value === undefined || value === null) return [];
    value = String(value);
    if (type == 3) return value === "1" || value === "true" ? [0] : value === "0" || value === "false" ? [1] : [];
    if ((type == 1 || type == 2) && /^\d+(,\d+)*$/.test(value)) return value.split(",").map(Number);
    return [];
}

/** The right answer: the answer field, else the options marked IsAnswer, else the blanks of dataJson. */
function qpRightAnswer(type, answer, dataJson, options) {
    var shown = qpAnswer(type, answer);
    if (shown !== null) return shown;
    var marked = [];
    options.forEach(function (o, i) {
        if (qpIsRight(o)) marked.push(type == 3 ? o.Content : QP_LETTERS.charAt(i));
    });
    if (marked.length > 0) return marked.join(",");
    if (type == 4 || type == 5) return qpAnswer(type, typeof dataJson === "string" ? dataJson : JSON.stringify(dataJson));
    return null;
}

function qpRow(label, html, cls) {
    if (html === null || html === undefined || html === "") return "";
    return '<div class="qp-row ' + (cls || "") + '"><span class="qp-label">' + label + '</span><div class="qp-value">' + html + "</div></div>";
}

/**
 * One question as HTML. number is shown before the type; extra holds rows drawn after the stem
 * (label → HTML).
 */
function qpQuestion(q, number, extra) {
    var type = qpFirst(q.questionType, q.subQuestionType);
    var typeName = qpFirst(q.queTypeName, q.questionTypeName, q.subQueTypeName, QP_TYPES[type], "");
    var score = [q.questionScore, q.TotalScore, q.subQuestionScore].filter(function (s) {
        return s !== undefined && s !== null && Number(s) > 0;
    })[0];
    var options = qpOptions(type, q.dataJson);
    var answer = qpFirst(q.answer, q.questionAnswer);
    var picked = qpIndexes(type, answer);
    var html = '<div class="qp-question">';
    html += '<div class="qp-head">';
    if (number !== null && number !== undefined) html += '<span class="qp-no">' + number + "</span>";
    html += '<span class="qp-type">' + typeName + "</span>";
    if (score !== undefined) html += '<span class="qp-score">（' + Number(score) + "分）</span>";
    html += "</div>";
    html += '<div class="qp-title">' + qpFirst(q.title, q.Title, "") + "</div>";
    if (options.length > 0) {
        html += '<ul class="qp-options">';
        options.forEach(function (o, i) {
            html += '<li class="' + (qpIsRight(o) || picked.indexOf(i) >= 0 ? "qp-right" : "") + '"><span class="qp-letter">' + QP_LETTERS.charAt(i)
                + ".</span><div>" + qpFirst(o.Content, o.content, "") + "</div></li>";
        });
        html += "</ul>";
    }
    var subs = qpFirst(q.subQuestionList, q.SubQuestions) || [];
    subs.forEach(function (sub, i) {
        html += '<div class="qp-sub">' + qpQuestion(sub, "(" + (i + 1) + ")") + "</div>";
    });
    for (var label in (extra || {})) html += qpRow(label, extra[label]);
    html += qpRow("学生答案：", qpAnswer(type, q.studentAnswer), "qp-student");
    html += qpRow("正确答案：", qpRightAnswer(type, answer, q.dataJson, options), "qp-answer");
    html += qpRow("答案解析：", qpFirst(q.resultAnalysis), "qp-analysis");
    return html + "</div>";
}

/** Parses what the bridge getter returned; {} when it gave nothing. */
function qpData(json) {
    return json ? JSON.parse(json) : {};
}

/*
 * Taps on a picture open it through the screen (previewStatementImg where the screen has it,
 * else the attachment lookup); taps on a link open the attachment instead of leaving the page.
 */
document.addEventListener("click", function (event) {
    var target = event.target;
    while (target && target.tagName !== "IMG" && !(target.tagName === "A" && target.getAttribute("href"))) target = target.parentElement;
    if (!target) return;
    event.preventDefault();
    if (target.tagName === "IMG") {
        if (typeof stu.previewStatementImg === "function") stu.previewStatementImg(target.src);
        else stu.previewStatement(target.src);
    } else {
        stu.previewStatement(target.getAttribute("href"));
    }
});
