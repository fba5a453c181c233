/*
 * Question pages of ZJY exams and homework: web_exam, previewExam, correctingExam (BeanExamDetail) and homework,
 * previewHomework_answer, correctingHomework (HomeworkDetail). Each page calls zjyStart({kind, mode}):
 * kind "exam" or "homework" picks the getter and the bridge argument order, mode "do" (answer), "view" (record)
 * or "mark" (teacher marking). Everything comes from the bridge object stu; the page makes no requests.
 */
var TYPE_NAMES = {1: '单选题', 2: '多选题', 3: '判断题', 4: '填空题(客观)', 5: '填空题(主观)', 6: '问答题', 7: '匹配题',
    8: '阅读理解', 9: '完形填空', 10: '文件作答', 11: '综合题'};
var Z = {kind: '', mode: '', data: {}, questions: [], parts: [], marks: [], index: 0, pickPart: null, pickMark: null,
    complete: null};

function zjyStart(cfg) {
    Z.kind = cfg.kind;
    Z.mode = cfg.mode;
    var json = Z.kind === 'exam' ? stu.getExamInfo() : stu.getHomeworkInfo();
    Z.data = parseJson(json) || {};
    Z.questions = Z.data.questions || [];
    if (!Z.questions.length && Z.data.questionJson) {
        Z.questions = parseJson(Z.data.questionJson) || [];
    }
    for (var i = 0; i < Z.questions.length; i++) {
        Z.parts.push(partsOf(Z.questions[i]));
        if (Z.mode === 'mark') Z.marks.push(markOf(Z.questions[i]));
    }
    show(0);
    if (Z.mode === 'mark' && Z.data.canRead !== 0) reportMarking(false);
}

/* ---------- Java -> page ---------- */

function lastQues() {
    if (Z.index <= 0) return message(1, '已经是第一题了');
    saveCurrent(false);
    show(Z.index - 1);
}

function nextQues() {
    if (Z.index >= Z.questions.length - 1) return message(1, '已经是最后一题了');
    saveCurrent(false);
    show(Z.index + 1);
}

function movePage(n) {
    var i = parseInt(n, 10);
    if (isNaN(i) || i < 0 || i >= Z.questions.length) return;
    saveCurrent(false);
    show(i);
}

/* Hands the answer on screen to the screen at once (答题卡, hand-in, leaving). */
function autoSubmitQues() {
    saveCurrent(true);
}

/* web_exam: "<paperStuQuestionId>&zwj<type>&zwj<stuAnswer>&zwj<paperStuSubQuestionId>&zwj<subQuestionId>&zwj<score>" */
function addStuAnswer(s) {
    var f = String(s).split('&zwj');
    for (var i = 0; i < Z.parts.length; i++) {
        for (var j = 0; j < Z.parts[i].length; j++) {
            var p = Z.parts[i][j];
            if (p.sub && (p.sub.paperStuSubQuestionId === f[3] || p.sub.subQuestionId === f[4])) {
                p.sub.studentAnswer = f[2];
                p.sent = f[2];
            }
        }
    }
}

/* One uploaded file: "url;md5;size;title;thumbnail-or-ossOriUrl;" */
function uploadSuccess(s) {
    var f = String(s).split(';');
    var file = {DocTitle: f[3], Url: f[0], Md5: f[1], DocSize: f[2]};
    if (Z.mode === 'mark') {
        if (!Z.pickMark) return;
        file.ossOriUrl = f[4];
        Z.pickMark.files.push(file);
        Z.pickMark.saved = false;
        saveMark(Z.pickMark);
    } else {
        if (!Z.pickPart) return;
        file.thumbnail = f[4];
        Z.pickPart.files.push(file);
        Z.pickPart.value = JSON.stringify(Z.pickPart.files);
        savePart(Z.pickPart, false);
    }
    show(Z.index);
}

/* 提交 on a marking screen: saves every score not saved yet and tells whether the marking is complete. */
function getAutoQuesScore() {
    if (Z.mode !== 'mark') return;
    for (var i = 0; i < Z.marks.length; i++) {
        if (!Z.marks[i].saved) saveMark(Z.marks[i]);
    }
    reportMarking(true);
}

/* ---------- data ---------- */

function parseJson(s) {
    if (s === null || s === undefined || s === '') return null;
    if (typeof s !== 'string') return s;
    try {
        return JSON.parse(s);
    } catch (e) {
        return null;
    }
}

function typeOf(q) {
    return Number(q.questionType);
}

function isComposite(q) {
    var t = typeOf(q);
    return t === 8 || t === 9 || t === 11;
}

function stuAnswerOf(q) {
    if (q.studentAnswer !== undefined && q.studentAnswer !== null) return q.studentAnswer;
    var list = Z.data.stuQuestionList || [];
    for (var i = 0; i < list.length; i++) {
        if (list[i].QuestionId === q.questionId) return list[i].Answer || '';
    }
    return '';
}

function subAnswerOf(s) {
    if (s.studentAnswer !== undefined && s.studentAnswer !== null) return s.studentAnswer;
    var list = Z.data.stuSubQuestionList || [];
    for (var i = 0; i < list.length; i++) {
        if (list[i].SubQuestionId === s.subQuestionId) return list[i].Answer || '';
    }
    return '';
}

/* The answerable parts of a question: itself, or each of its sub-questions (types 8, 9, 11). */
function partsOf(q) {
    var parts = [];
    if (isComposite(q)) {
        var subs = q.subQuestionList || [];
        for (var j = 0; j < subs.length; j++) {
            parts.push(part(q, subs[j], Number(subs[j].subQuestionType), subs[j].dataJson, subs[j].questionAnswer,
                subAnswerOf(subs[j])));
        }
    } else {
        parts.push(part(q, null, typeOf(q), q.dataJson, q.answer, stuAnswerOf(q)));
    }
    return parts;
}

function part(q, sub, type, dataJson, rightAnswer, value) {
    value = value === undefined || value === null || value === 'undefined' ? '' : String(value);
    var p = {q: q, sub: sub, type: type, options: optionsOf(type, dataJson), rows: rowsOf(dataJson), right: rightAnswer,
        value: value, sent: value, files: []};
    if (type === 10) p.files = filesOf(value);
    return p;
}

function optionsOf(type, dataJson) {
    var list = parseJson(dataJson);
    var options = [];
    if (Array.isArray(list) && (type === 1 || type === 2 || type === 3)) {
        for (var i = 0; i < list.length; i++) {
            var o = list[i];
            options.push({value: String(o.SortOrder !== undefined ? o.SortOrder : i), html: o.Content || '',
                right: o.IsAnswer === true || o.IsAnswer === 'true'});
        }
    }
    if (type === 3 && !options.length) {
        options = [{value: '1', html: '正确'}, {value: '0', html: '错误'}];
    }
    return options;
}

/* Matching (type 7): each row has its left side and one of the right sides as its answer. */
function rowsOf(dataJson) {
    var list = parseJson(dataJson);
    var rows = [];
    if (!Array.isArray(list)) return rows;
    for (var i = 0; i < list.length; i++) {
        var o = list[i] || {};
        rows.push({left: pick(o, ['Content', 'OptionContent', 'Title']),
            right: pick(o, ['SelectContent', 'OptionSelectContent', 'AnswerContent', 'OptionAnswerContent', 'Answer'])});
    }
    return rows;
}

function pick(o, keys) {
    for (var i = 0; i < keys.length; i++) {
        if (o[keys[i]] !== undefined && o[keys[i]] !== null) return String(o[keys[i]]);
    }
    return '';
}

function filesOf(value) {
    var list = parseJson(value);
    var files = [];
    if (!Array.isArray(list)) return files;
    for (var i = 0; i < list.length; i++) {
        var f = list[i] || {};
        if (typeof f !== 'object') continue;
        f.DocTitle = f.DocTitle || pick(f, ['docTitle', 'title', 'fileName']);
        f.Url = f.Url || pick(f, ['url', 'docUrl', 'Id']);
        files.push(f);
    }
    return files;
}

function blanksOf(p) {
    var given = parseJson(p.value);
    var count = 0;
    var data = parseJson(p.sub ? p.sub.dataJson : p.q.dataJson);
    if (Array.isArray(data)) count = data.length;
    if (Array.isArray(given) && given.length > count) count = given.length;
    if (!count) {
        var title = (p.sub ? p.sub.title : p.q.title || p.q.Title) || '';
        var m = title.match(/_{3,}|（\s*）|\(\s*\)/g);
        count = m ? m.length : 1;
    }
    var blanks = [];
    for (var i = 0; i < count; i++) {
        blanks.push(Array.isArray(given) && given[i] ? String(given[i].Content || '') : '');
    }
    return blanks;
}

function choiceSet(value) {
    var out = [];
    String(value || '').split(',').forEach(function (v) {
        v = v.trim();
        if (v !== '') out.push(v);
    });
    return out;
}

/* ---------- answering ---------- */

function saveCurrent(force) {
    if (Z.mode !== 'do') return;
    var parts = Z.parts[Z.index] || [];
    for (var j = 0; j < parts.length; j++) savePart(parts[j], force);
}

function savePart(p, force) {
    if (Z.mode !== 'do') return;
    if (!force && p.value === p.sent) return;
    if (Z.kind === 'exam' && !stu.isNetUse()) return;
    var q = p.q;
    var sub = p.sub;
    var subId = sub ? sub.paperStuSubQuestionId : '';
    var subQuestionId = sub ? sub.subQuestionId : '';
    var subScore = sub ? Number(sub.subQuestionScore) || 0 : 0;
    if (Z.kind === 'exam') {
        stu.submitQuestion(q.questionId, Number(q.sortOrder) || 0, Number(q.questionScore) || 0, q.paperStuQuestionId,
            typeOf(q), p.value, subId, subQuestionId, subScore);
    } else {
        stu.submitQuestion(q.questionId, Number(q.questionScore) || 0, Number(q.sortOrder) || 0, q.paperStuQuestionId,
            typeOf(q), p.value, subId, subQuestionId, subScore);
    }
    p.sent = p.value;
    if (sub) sub.studentAnswer = p.value; else q.studentAnswer = p.value;
}

function answerInput(p, box) {
    var t = p.type;
    if (t === 1 || t === 2 || t === 3) {
        var chosen = choiceSet(p.value);
        p.options.forEach(function (o, i) {
            var row = el('div', 'option' + (chosen.indexOf(o.value) >= 0 ? ' chosen' : ''), box);
            el('span', 'letter', row).textContent = String.fromCharCode(65 + i);
            el('div', 'content', row).innerHTML = o.html;
            row.onclick = function () {
                var set = choiceSet(p.value);
                if (t === 2) {
                    var k = set.indexOf(o.value);
                    if (k >= 0) set.splice(k, 1); else set.push(o.value);
                    set.sort(function (a, b) { return Number(a) - Number(b); });
                } else {
                    set = [o.value];
                }
                p.value = set.join(',');
                savePart(p, false);
                show(Z.index);
            };
        });
    } else if (t === 4 || t === 5) {
        var blanks = blanksOf(p);
        blanks.forEach(function (b, i) {
            var row = el('div', 'blank', box);
            el('span', 'letter', row).textContent = String(i + 1);
            var input = el('input', 'text', row);
            input.value = b;
            input.oninput = function () {
                blanks[i] = input.value;
                var empty = blanks.every(function (x) { return x.trim() === ''; });
                p.value = empty ? '' : JSON.stringify(blanks.map(function (x, k) { return {SortOrder: k, Content: x}; }));
            };
            input.onchange = function () { savePart(p, false); };
        });
    } else if (t === 7) {
        var picked = p.value ? p.value.split(',') : [];
        p.rows.forEach(function (r, i) {
            var row = el('div', 'match', box);
            el('div', 'content', row).innerHTML = (i + 1) + '. ' + r.left;
            var select = el('select', '', row);
            el('option', '', select).value = '-1';
            select.options[0].textContent = '请选择';
            p.rows.forEach(function (o, k) {
                var opt = el('option', '', select);
                opt.value = String(k);
                opt.textContent = String.fromCharCode(65 + k) + '. ' + textOf(o.right);
            });
            select.value = picked[i] !== undefined ? picked[i] : '-1';
            select.onchange = function () {
                var all = [];
                for (var k = 0; k < p.rows.length; k++) all.push(picked[k] !== undefined ? picked[k] : '-1');
                all[i] = select.value;
                picked = all;
                p.value = all.every(function (x) { return x === '-1'; }) ? '' : all.join(',');
                savePart(p, false);
            };
        });
    } else if (t === 10) {
        fileList(p.files, box, function (k) {
            p.files.splice(k, 1);
            p.value = JSON.stringify(p.files);
            savePart(p, false);
            show(Z.index);
        });
        var button = el('button', 'file-button', box);
        button.textContent = '上传文件';
        button.onclick = function () {
            saveCurrent(false);
            Z.pickPart = p;
            stu.filePicker(p.files.length);
        };
    } else {
        var area = el('textarea', 'text', box);
        area.placeholder = '请输入答案';
        area.value = p.value;
        area.oninput = function () { p.value = area.value; };
        area.onchange = function () { savePart(p, false); };
    }
}

/* ---------- records and marking ---------- */

function answerView(p, box) {
    var showRight = Z.mode === 'mark' || Z.data.isDisplayAnswer !== 0;
    var t = p.type;
    var mine = '';
    var right = '';
    if (t === 1 || t === 2 || t === 3) {
        var chosen = choiceSet(p.value);
        var rights = p.options.filter(function (o) { return o.right; }).map(function (o) { return o.value; });
        if (!rights.length) rights = choiceSet(p.right);
        p.options.forEach(function (o, i) {
            var cls = 'option' + (chosen.indexOf(o.value) >= 0 ? ' chosen' : '')
                + (showRight && rights.indexOf(o.value) >= 0 ? ' right' : '');
            var row = el('div', cls, box);
            el('span', 'letter', row).textContent = String.fromCharCode(65 + i);
            el('div', 'content', row).innerHTML = o.html;
        });
        mine = letters(p, chosen);
        right = letters(p, rights);
    } else if (t === 4 || t === 5) {
        mine = blanksOf(p).map(function (b, i) { return (i + 1) + '. ' + b; }).join('　');
        var given = parseJson(p.right);
        right = Array.isArray(given) ? given.map(function (b, i) { return (i + 1) + '. ' + (b.Content || ''); }).join('　')
            : p.right;
    } else if (t === 7) {
        mine = choiceSet(p.value).map(function (k, i) { return (i + 1) + '-' + (k === '-1' ? '' : letter(k)); }).join('，');
        right = choiceSet(p.right).map(function (k, i) { return (i + 1) + '-' + letter(k); }).join('，');
        p.rows.forEach(function (r, i) {
            el('div', 'content', box).innerHTML = (i + 1) + '. ' + r.left;
        });
        p.rows.forEach(function (r, k) {
            el('div', 'content', box).innerHTML = letter(k) + '. ' + r.right;
        });
    } else if (t === 10) {
        fileList(p.files, box, null);
    } else {
        mine = p.value;
        right = p.right;
    }
    if (t !== 10) line(box, Z.mode === 'mark' ? '学生答案' : '我的答案', mine || '未作答', true);
    if (showRight && right) line(box, '正确答案', right, true);
}

function letters(p, values) {
    return values.map(function (v) {
        for (var i = 0; i < p.options.length; i++) {
            if (p.options[i].value === v) return String.fromCharCode(65 + i);
        }
        return v;
    }).join(',');
}

function letter(k) {
    var n = parseInt(k, 10);
    return isNaN(n) ? String(k) : String.fromCharCode(65 + n);
}

function markOf(q) {
    var m = {q: q, score: '', remark: q.commentary || '', files: filesOf(q.commentaryFileData), saved: false};
    if (Number(q.isAssignmented) === 1) {
        m.score = String(q.getScore);
        m.saved = true;
    } else {
        var auto = autoScore(q);
        if (auto !== null) m.score = String(auto);
    }
    return m;
}

/* Choice questions whose right answer is known get full marks or none. */
function autoScore(q) {
    var t = typeOf(q);
    if (t !== 1 && t !== 2 && t !== 3) return null;
    var p = partsOf(q)[0];
    var rights = p.options.filter(function (o) { return o.right; }).map(function (o) { return o.value; });
    if (!rights.length) rights = choiceSet(q.answer);
    if (!rights.length) return null;
    var mine = choiceSet(p.value);
    var same = mine.length === rights.length && mine.every(function (v) { return rights.indexOf(v) >= 0; });
    return same ? Number(q.questionScore) || 0 : 0;
}

function validScore(m) {
    if (String(m.score).trim() === '') return false;
    var s = Number(m.score);
    var max = Number(m.q.questionScore);
    return !isNaN(s) && s >= 0 && (!max || s <= max);
}

function saveMark(m) {
    if (!validScore(m)) return;
    var files = JSON.stringify(m.files);
    if (Z.kind === 'exam') {
        stu.saveStuExamScore(m.q.paperStuQuestionId, Number(m.score), m.remark, files);
    } else {
        stu.saveStuHomeworkScore(m.q.paperStuQuestionId, Number(m.score), m.remark, files);
    }
    m.saved = true;
}

/* Type 4 while a question still lacks its score (the homework screen then holds back 提交), another type once all have one. */
function reportMarking(always) {
    var left = Z.marks.filter(function (m) { return !validScore(m); }).length;
    var complete = left === 0;
    if (!always && complete === Z.complete) return;
    Z.complete = complete;
    if (complete) {
        message(1, '已全部评分', true);
    } else {
        alert(JSON.stringify({type: 4, flag: false, content: '还有' + left + '道题未评分'}));
    }
}

function markInput(m, box) {
    var row = el('div', 'mark', box);
    var label = el('label', '', row);
    label.textContent = '得分（满分' + (Number(m.q.questionScore) || 0) + '）';
    var input = el('input', 'score', row);
    input.type = 'number';
    input.min = '0';
    input.step = '0.5';
    input.value = m.score;
    input.onchange = function () {
        m.score = input.value;
        m.saved = false;
        if (validScore(m)) {
            saveMark(m);
        } else if (String(m.score).trim() !== '') {
            alert(JSON.stringify({type: 4, flag: false, content: '分数应在0到' + (Number(m.q.questionScore) || 0) + '之间'}));
            Z.complete = false;
            return;
        }
        reportMarking(false);
    };
    var remark = el('textarea', 'text remark', box);
    remark.placeholder = '评语';
    remark.value = m.remark;
    remark.onchange = function () {
        m.remark = remark.value;
        m.saved = false;
        saveMark(m);
    };
    fileList(m.files, box, function (k) {
        m.files.splice(k, 1);
        m.saved = false;
        saveMark(m);
        show(Z.index);
    });
    var button = el('button', 'file-button', box);
    button.textContent = '批注附件';
    button.onclick = function () {
        Z.pickMark = m;
        stu.filePicker();
    };
}

/* ---------- drawing ---------- */

function show(i) {
    var app = document.getElementById('app');
    app.innerHTML = '';
    if (!Z.questions.length) {
        el('div', 'empty', app).textContent = '暂无题目';
        return;
    }
    var moved = i !== Z.index;
    Z.index = i;
    var q = Z.questions[i];
    var head = el('div', 'head', app);
    el('span', 'num', head).textContent = (Number(q.sort) || i + 1) + '.';
    el('span', 'type', head).textContent = q.queTypeName || TYPE_NAMES[typeOf(q)] || '';
    el('span', 'score', head).textContent = '（' + (Number(q.questionScore) || 0) + '分）';
    el('span', 'pos', head).textContent = (i + 1) + '/' + Z.questions.length;
    stem(app, q.title || q.Title || '');
    var parts = Z.parts[i];
    parts.forEach(function (p, j) {
        var box = el('div', 'part', app);
        if (p.sub) {
            var sh = el('div', 'sub-head', box);
            sh.textContent = '(' + (j + 1) + ') ' + (p.sub.subQueTypeName || TYPE_NAMES[p.type] || '');
            stem(box, p.sub.title || '');
        }
        if (Z.mode === 'do') answerInput(p, box); else answerView(p, box);
    });
    if (Z.mode !== 'do') {
        var attached = q.stuAnswerPreviewUrl || q.stuAnswerUploadUrl;
        if (attached) {
            var a = el('div', 'file', app);
            a.textContent = '查看作答附件';
            a.onclick = function () { openFile({Url: q.stuAnswerUploadUrl || attached, thumbnail: attached}); };
        }
        var record = el('div', 'record', app);
        if (Number(q.isAssignmented) === 1 && (Z.mode === 'mark' || Z.data.isDisplayScore !== 0)) {
            line(record, '得分', String(q.getScore), false);
        }
        if (q.resultAnalysis && (Z.mode === 'mark' || Z.data.isDisplayAnswer !== 0)) {
            line(record, '解析', q.resultAnalysis, true);
        }
        if (Z.mode === 'view' && q.commentary) line(record, '批语', q.commentary, false);
        if (Z.mode === 'mark' && Z.data.canRead !== 0) markInput(Z.marks[i], app);
    }
    if (moved) window.scrollTo(0, 0);
}

function stem(parent, html) {
    var box = el('div', 'stem', parent);
    box.innerHTML = html;
    box.onclick = function (e) {
        var t = e.target;
        if (t.tagName === 'IMG' && typeof stu.previewStatementImg === 'function') {
            stu.previewStatementImg(t.getAttribute('src') || '');
        } else if (t.tagName === 'A' && t.getAttribute('href')) {
            e.preventDefault();
            stu.previewStatement(t.getAttribute('href'));
        }
    };
}

function fileList(files, box, remove) {
    files.forEach(function (f, k) {
        var row = el('div', 'file', box);
        el('span', 'file-name', row).textContent = f.DocTitle || f.Url || '附件';
        row.onclick = function () { openFile(f); };
        if (remove) {
            var x = el('span', 'file-remove', row);
            x.textContent = '删除';
            x.onclick = function (e) {
                e.stopPropagation();
                remove(k);
            };
        }
    });
}

function openFile(f) {
    var name = String(f.DocTitle || f.Url || '');
    if (/\.(png|jpe?g|gif|bmp|webp)$/i.test(name) && typeof stu.previewStatementImg === 'function') {
        stu.previewStatementImg(f.thumbnail || f.Url);
    } else if (typeof stu.showFile === 'function') {
        stu.showFile(f.Url);
    } else {
        stu.previewStatement(f.Url);
    }
}

function line(parent, label, value, html) {
    var row = el('div', 'line', parent);
    el('span', 'label', row).textContent = label + '：';
    var v = el('span', 'value', row);
    if (html && /<[a-z][\s\S]*>/i.test(value)) v.innerHTML = value; else v.textContent = value;
}

function textOf(html) {
    var d = document.createElement('div');
    d.innerHTML = html;
    return d.textContent;
}

function el(tag, cls, parent) {
    var e = document.createElement(tag);
    if (cls) e.className = cls;
    if (parent) parent.appendChild(e);
    return e;
}

/* alert() is the screens' message channel: {"type":1|2,"flag":false} shows content as a toast. */
function message(type, content, flag) {
    alert(JSON.stringify({type: type, flag: !!flag, content: content}));
}
